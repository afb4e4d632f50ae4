/*
 * Holds category filter and paging values through setters only; an unset int field stays 0 and
 * from stays null.
 */
package com.bratetra.fmmodule.model;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** Parameters of the FM category list request. */
public class FmCateRequest extends BaseRequestBean {
    private int type;
    private int sort;
    private int pcid;
    private int scid;
    private int city_id;
    private int country_id;
    private int province_id;
    private String from;
    /**
     * page and page_size are not range-checked here, so any value set is kept as given.
     */
    private int page;
    private int page_size;

    public void setType(int type) {
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPcid(int pcid) {
        this.pcid = pcid;
    }

    public void setScid(int scid) {
        this.scid = scid;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
