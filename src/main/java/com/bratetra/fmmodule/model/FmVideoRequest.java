/*
 * Setter-only paging and pay status values; pay_status is free text passed as given, and unset
 * fields stay 0 or null.
 */
package com.bratetra.fmmodule.model;

import com.bratetra.basecomponet.common.bean.request.BaseRequestBean;

/** Paged request with a pay status filter (course orders). */
public class FmVideoRequest extends BaseRequestBean {
    private int page;
    private int page_size;
    private String pay_status;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }
}
