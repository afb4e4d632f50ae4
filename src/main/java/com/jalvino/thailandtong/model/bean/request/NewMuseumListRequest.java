/*
 * Museum category query built through setters, one per field. Each region level and cate_id is an
 * independent field, so callers set only the ones they filter on and the rest stay null.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 博物馆分类列表：按区域、国家、省或城市与分类过滤。 */
public class NewMuseumListRequest extends BaseRequestBean {
    private String zone_id;
    private String country_id;
    private String province_id;
    private String city_id;
    private String cate_id;
    /**
     * page and page_size are ints, so unset values read as 0, unlike the String filters, which
     * read as null.
     */
    private int page;
    private int page_size;

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
