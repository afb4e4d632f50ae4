/*
 * Carries the paging numbers of a list response as five int fields with getters and setters and no
 * checks, so each reads 0 until set. Nothing here links them: total_pages is stored as given, not
 * computed from total_items and per_page.
 */
package com.bratetra.basecomponet.audioPlayer;

import java.io.Serializable;

/** Paging block of list responses. */
public class FmPagination implements Serializable {
    private int total_items;
    private int per_page;
    private int current_page;
    private int total_pages;
    private int max_size;

    public int getTotal_items() {
        return total_items;
    }

    public void setTotal_items(int total_items) {
        this.total_items = total_items;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public int getMax_size() {
        return max_size;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }
}
