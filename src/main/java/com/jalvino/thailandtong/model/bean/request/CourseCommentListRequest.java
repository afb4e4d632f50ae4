/*
 * Page request for a course's comments. No token is sent; id is null, and page and page_size are
 * 0, until set.
 */
package com.jalvino.thailandtong.model.bean.request;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** 课程评论分页列表。 */
public class CourseCommentListRequest extends BaseRequestBean {
    private String id;
    private int page;
    private int page_size;

    public void setId(String id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
