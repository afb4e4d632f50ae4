/*
 * Pairs a date string with the BaoBean entries under it. Each entry may carry its own DateBean,
 * separate from this section date.
 */
package com.jalvino.thailandtong.model.bean.response;

import java.io.Serializable;
import java.util.List;

/** One day's section of treasures. */
public class BaoListDataBean implements Serializable {
    /**
     * A plain String, never parsed here.
     */
    private String date;
    private List<BaoBean> date_list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BaoBean> getDate_list() {
        return date_list;
    }

    public void setDate_list(List<BaoBean> date_list) {
        this.date_list = date_list;
    }
}
