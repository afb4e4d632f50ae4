/*
 * Response bean for a country's offline package list. result holds the areas and the packages as
 * serializable lists. Both lists start empty, so a Result whose setters were never called reads as
 * no areas and no packages rather than null.
 */
package com.bratetra.basecomponet.download.bean;

import com.bratetra.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The offline packages of a country with its areas (cached per country by AcacheManager). */
public class DownloadListBean extends BaseResponseBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private List<AreaZip> areas = new ArrayList<>();
        private List<ZipInfoBean> zips = new ArrayList<>();

        public List<AreaZip> getAreas() {
            return areas;
        }

        public void setAreas(List<AreaZip> areas) {
            this.areas = areas;
        }

        public List<ZipInfoBean> getZips() {
            return zips;
        }

        public void setZips(List<ZipInfoBean> zips) {
            this.zips = zips;
        }
    }
}
