/*
 * Collection query whose token and type are passed in. The two-argument constructor leaves page
 * and page_size null; the four-argument one delegates to it and then adds paging.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 我的收藏：type 为收藏类别（1 景区、5 活动、13/14/15/17 其他），可分页。 */
public class MyCollectRequest extends BaseRequestBean {
    private String access_token;
    private String type;
    private String page;
    private String page_size;

    public MyCollectRequest(String access_token, String type) {
        this.access_token = access_token;
        this.type = type;
    }

    public MyCollectRequest(String access_token, String type, String page, String page_size) {
        this(access_token, type);
        this.page = page;
        this.page_size = page_size;
    }
}
