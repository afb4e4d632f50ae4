/*
 * Adapts the component's own banner beans to the parent banner adapter. One list of the parent's
 * bean type is handed to the parent at construction, and setmBannerList refills that same list
 * with field-by-field copies.
 */
package com.bratetra.basecomponet.common.view.widget.bannerview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The app's {@link com.jalvino.thailandtong.view.adapter.BannerAdapter}, fed with basecomponet banners. */
public class BannerAdapter extends com.jalvino.thailandtong.view.adapter.BannerAdapter {
    private final List<com.jalvino.thailandtong.model.bean.response.BannerBean> pages;

    public BannerAdapter(Context context) {
        this(context, new ArrayList<com.jalvino.thailandtong.model.bean.response.BannerBean>());
    }

    /**
     * pages is the very list object passed to the super constructor, which is why setmBannerList
     * edits it in place instead of replacing it.
     */
    private BannerAdapter(Context context, List<com.jalvino.thailandtong.model.bean.response.BannerBean> pages) {
        super(context, pages);
        this.pages = pages;
    }

    /** Takes the banners to show; they appear on the next notifyDataSetChanged. */
    public void setmBannerList(List<BannerBean> banners) {
        // Clearing first means a null argument leaves the adapter with no banners.
        pages.clear();
        if (banners == null) {
            return;
        }
        for (BannerBean b : banners) {
            com.jalvino.thailandtong.model.bean.response.BannerBean page = new com.jalvino.thailandtong.model.bean.response.BannerBean();
            page.setId(b.getId());
            page.setTitle(b.getTitle());
            page.setUrl(b.getUrl());
            page.setImg_url(b.getImg_url());
            pages.add(page);
        }
    }
}
