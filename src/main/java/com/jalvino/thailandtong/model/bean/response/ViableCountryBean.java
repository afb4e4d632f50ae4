/*
 * A response whose Result holds four lists: all countries as SingleCountryBean, hot countries as
 * HotCountryBean, and hot and all cities both as HotCityBean. Each list starts as an empty
 * ArrayList, so a fresh Result yields empty lists, not null.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Countries and cities that have content, with the hot ones. */
public class ViableCountryBean extends BaseResponseBean implements Serializable {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Setters keep the reference they are passed; passing null replaces the empty default, and the
     * matching getter then returns null.
     */
    public static class Result implements Serializable {

        private List<SingleCountryBean> all_countrys = new ArrayList<>();

        private List<HotCountryBean> hot_countrys = new ArrayList<>();

        private List<HotCityBean> hot_citys = new ArrayList<>();

        /**
         * all_citys uses the same HotCityBean type as hot_citys, so either list can go through
         * code written for HotCityBean.
         */
        private List<HotCityBean> all_citys = new ArrayList<>();

        public List<SingleCountryBean> getAll_countrys() {
            return all_countrys;
        }

        public void setAll_countrys(List<SingleCountryBean> all_countrys) {
            this.all_countrys = all_countrys;
        }

        public List<HotCountryBean> getHot_countrys() {
            return hot_countrys;
        }

        public void setHot_countrys(List<HotCountryBean> hot_countrys) {
            this.hot_countrys = hot_countrys;
        }

        public List<HotCityBean> getHot_citys() {
            return hot_citys;
        }

        public void setHot_citys(List<HotCityBean> hot_citys) {
            this.hot_citys = hot_citys;
        }

        public List<HotCityBean> getAll_citys() {
            return all_citys;
        }

        public void setAll_citys(List<HotCityBean> all_citys) {
            this.all_citys = all_citys;
        }
    }
}
