/*
 * Nests the detail under two status levels: the outer response, then MuseumDetailPoi, which itself
 * extends BaseResponseBean and holds a ScenicDetailBean as its result.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;

/** Museum detail: result.museum_detail_poi.result is the ScenicDetailBean. */
public class MuseumResultResponse extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {

        private MuseumDetailPoi museum_detail_poi;

        public MuseumDetailPoi getMuseum_detail_poi() {
            return museum_detail_poi;
        }

        public void setMuseum_detail_poi(MuseumDetailPoi museum_detail_poi) {
            this.museum_detail_poi = museum_detail_poi;
        }
    }

    /**
     * Carries its own status fields from BaseResponseBean, so the outer status and this inner one
     * are separate values. Check the inner one before reading its result.
     */
    public static class MuseumDetailPoi extends BaseResponseBean implements Serializable {

        private ScenicDetailBean result;

        public ScenicDetailBean getResult() {
            return result;
        }

        public void setResult(ScenicDetailBean result) {
            this.result = result;
        }
    }
}
