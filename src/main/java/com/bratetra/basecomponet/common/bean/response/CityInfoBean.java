/*
 * Holds the answer to the city look-up: the response fields from BaseResponseBean plus one
 * CityBean in result. Both classes are Serializable, so the whole answer, nested city included,
 * can be serialized together.
 */
package com.bratetra.basecomponet.common.bean.response;

import com.bratetra.basecomponet.umeng.BaseResponseBean;

import java.io.Serializable;

/** Answer of the city look-up: the city in result. */
public class CityInfoBean extends BaseResponseBean implements Serializable {
    /**
     * Null until setResult runs, so callers check it before reading the city.
     */
    private CityBean result;

    public CityBean getResult() {
        return result;
    }

    public void setResult(CityBean result) {
        this.result = result;
    }

    /** A city (or, when city is false, a country/province) with its counts of museums and exhibitions. */
    public static class CityBean implements Serializable {
        private String id;
        private String pid;
        private String province_id;
        private String name;
        /**
         * Counts are kept as String, so callers must parse them before they compare or add them;
         * an unset count stays null.
         */
        private String museum_num;
        private String zhanlan_num;
        /**
         * A boolean defaults to false, so a bean whose city value was never set reads as a country
         * or province.
         */
        private boolean city;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMuseum_num() {
            return museum_num;
        }

        public void setMuseum_num(String museum_num) {
            this.museum_num = museum_num;
        }

        public String getZhanlan_num() {
            return zhanlan_num;
        }

        public void setZhanlan_num(String zhanlan_num) {
            this.zhanlan_num = zhanlan_num;
        }

        public boolean isCity() {
            return city;
        }

        public void setCity(boolean city) {
            this.city = city;
        }
    }
}
