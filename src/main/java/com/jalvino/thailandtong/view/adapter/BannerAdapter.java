/*
 * Feeds a ViewPager banner carousel whose pages are ImageViews built ahead of time, not per
 * position. notifyDataSetChanged rebuilds the whole page list from mBannerList. When there are two
 * or more banners, it pads the list with a copy of the last banner at the front and a copy of the
 * first at the end, so a pager can wrap around, and getCount reports those padded pages.
 * instantiateItem and destroyItem only attach and detach the prebuilt views. getItemPosition
 * returning POSITION_NONE makes the pager drop and re-add every page after each rebuild, and until
 * the first rebuild the count is zero.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.model.bean.response.BannerBean;

import java.util.LinkedList;
import java.util.List;

/**
 * 广告轮播adapter
 */
public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<BannerBean> mBannerList;
    /**
     * Prebuilt page views; null before the first notifyDataSetChanged, which getCount treats as
     * zero pages.
     */
    private LinkedList<ImageView> mViews;
    private MainImageLoader imageLoader;

    public BannerAdapter(Context context, List<BannerBean> bannerList) {
        this.mContext = context;
        this.mBannerList = bannerList;
        imageLoader = new MainImageLoader(context, this.getClass().getName());
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position indexes the padded list, so with banners A, B, C the pages are C, A, B, C, A
        // and position 0 shows C.
        ImageView imageView = mViews.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // 无限循环广告条 ： 将数据集合的首尾各加一个元素
        if (mBannerList != null && mBannerList.size() > 0) {
            // Each rebuild makes fresh ImageViews and reloads every image; with one banner the
            // list holds only that view, and a null or empty banner list leaves the previous pages
            // in place.
            mViews = new LinkedList<>();
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// 图片居中剪裁铺满 ImageView
            imageLoader.displayImage(mBannerList.get(mBannerList.size() - 1).getPic(), imageView);

            mViews.add(imageView);
            if (mBannerList.size() > 1) {
                for (BannerBean bean : mBannerList) {
                    imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// 图片居中剪裁铺满 ImageView
                    imageLoader.displayImage(bean.getPic(), imageView);

                    mViews.add(imageView);
                }
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// 图片居中剪裁铺满 ImageView
                imageLoader.displayImage(mBannerList.get(0).getPic(), imageView);

                mViews.add(imageView);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every current page as stale, so the views rebuilt in notifyDataSetChanged replace
        // the old ones instead of being kept.
        return POSITION_NONE;
    }
}
