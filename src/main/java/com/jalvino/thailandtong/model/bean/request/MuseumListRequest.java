/*
 * Paged museum query filled through setters. Any filter never set stays null, and page and
 * page_size stay 0 until set.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 博物馆分页列表，按国家或城市过滤。 */
public class MuseumListRequest extends BaseRequestBean {
    private String country_id;
    private String city_id;
    /**
     * A plain int, so page cannot be absent: an unset value reads as 0 rather than null.
     */
    private int page;
    private int page_size;

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
