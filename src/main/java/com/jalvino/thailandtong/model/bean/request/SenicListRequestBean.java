/*
 * Query bean for scenic lists in which every value is held as a String. The int setters convert
 * with "" + value, e.g. setPage(3) stores "3". request_type starts as "3", from and limit start
 * empty, and the other fields stay null until set. The constants name the request types and banner
 * modes meant for setRequest_type and setBanner.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

public class SenicListRequestBean extends BaseRequestBean {
    /**
     * The three request types; the default request_type "3" equals REQUEST_TYPE_NORMAL.
     */
    public static final int REQUEST_TYPE_HOT = 1;
    public static final int REQUEST_TYPE_NEWEST = 2;
    public static final int REQUEST_TYPE_NORMAL = 3;

    /**
     * Banner modes for setBanner; the values do not follow the declaration order, e.g. NO_BANNER
     * is 0 and STRATEGY_BANNER is 2.
     */
    public static final int FIRST_PAGE_BANNER = 1;
    public static final int NO_BANNER = 0;
    public static final int STRATEGY_BANNER = 2;

    private String access_token;
    private String package_name;
    private String country_id;
    private String city_id;
    private String province_id;
    private String request_type = "3";
    private String banner;
    private String from = "";
    private String limit = "";
    private String page;
    private String page_size;
    private String keyword;
    private String cate;



    public SenicListRequestBean() {
    }

    /**
     * Paged keyword search, e.g. (1, 20, "bkk") stores page "1", page_size "20" and the keyword
     * unchanged; all other fields keep their defaults.
     */
    public SenicListRequestBean(int page, int page_size, String keyword){
        this.page = ""+page;
        this.page_size = ""+page_size;
        this.keyword = keyword;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setCountry_id(int country_id) {
        this.country_id = ""+country_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = ""+city_id;
    }

    public void setRequest_type(int request_type) {
        this.request_type = ""+request_type;
    }

    public void setBanner(int banner) {
        this.banner = ""+banner;
    }

    public void setPage(int page) {
        this.page = ""+page;
    }

    public void setPage_size(int page_size) {
        this.page_size = ""+page_size;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCate(int cate) {
        this.cate = ""+cate;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getProvince_id() {
        return province_id;
    }

    /**
     * Unlike the country and city setters, this one takes a String and stores it unchanged.
     */
    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
