/*
 * Page request for courses in one category. cate_id is null, and page and page_size are 0, until
 * the setters run. No token is sent.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 课程分类下的分页列表。 */
public class CourseListRequest extends BaseRequestBean {
    private String cate_id;
    private int page;
    private int page_size;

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
