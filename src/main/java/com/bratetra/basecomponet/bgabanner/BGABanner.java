/*
 * Stacks a ViewPager and a bottom tip TextView in a FrameLayout. setData builds one CENTER_CROP
 * ImageView per model, installs a fresh pager adapter and restarts autoplay. The pager adapter
 * fills each page through the Adapter callback as the page is instantiated, and page clicks go to
 * the Delegate with their model and index. Selecting a page shows the tip of the same index.
 * Autoplay is a self-reposting Runnable that advances one page every AUTO_PLAY_INTERVAL and wraps
 * to page 0. It is restarted on attach and removed on detach.
 */
package com.bratetra.basecomponet.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Image banner on a ViewPager: one ImageView per model, filled by the Adapter, clicks to the Delegate, optional autoplay. */
public class BGABanner extends FrameLayout {
    /**
     * Milliseconds between automatic page turns.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;
    private final ViewPager viewPager;
    private final TextView tipTv;
    /**
     * One view per model, at the same index as its model. The pager reuses these instances rather
     * than creating views.
     */
    private final List<ImageView> views = new ArrayList<>();
    /**
     * Never null, because setData turns a null list into an empty one.
     */
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private Delegate delegate;
    private Adapter adapter;
    /**
     * Autoplay is on by default, but it also needs more than one page.
     */
    private boolean autoPlayAble = true;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // The page count is checked again on each run, so new data with one page or none ends
            // the loop.
            if (views.size() > 1) {
                // The modulo wraps the last page back to the first. For example, with 3 pages,
                // page 2 goes to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setVisibility(GONE);
        // 8 dp converted to pixels for the current screen density.
        int padding = BGABannerUtil.dp2px(context, 8);
        tipTv.setPadding(padding, padding, padding, padding);
        addView(tipTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The tip follows the selected page, whether it was changed by a swipe or by autoplay.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The adapter is read each time a page is instantiated, so pages built before this call stay
     * unfilled until the pager recreates them.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        // Turning autoplay off also cancels a pending turn, because startAutoPlay removes the task
        // first.
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    /** Shows one page per model; tips, when given, are shown under the page of the same index. */
    public void setData(List<?> models, List<String> tips) {
        // tips may be null or shorter than models; showTip then hides the tip on pages without
        // one.
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        // Old views are dropped, and the new adapter below makes the pager discard the previous
        // pages.
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The index is captured per view, so each click reports its own position.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    if (delegate != null) {
                        // The model is read from this.models at click time. setData replaces the
                        // views together with the list, so index and model stay matched.
                        delegate.onBannerItemClick(BGABanner.this, v, BGABanner.this.models.get(position), position);
                    }
                }
            });
            views.add(imageView);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        // setAdapter fires no page-selected callback for page 0, so its tip is set directly.
        showTip(0);
        startAutoPlay();
    }

    private void showTip(int position) {
        // Positions past the end of tips hide the tip. For example, 3 models with 2 tips leave
        // page 2 without one.
        if (tips != null && position < tips.size()) {
            tipTv.setVisibility(VISIBLE);
            tipTv.setText(tips.get(position));
        } else {
            tipTv.setVisibility(GONE);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending task, however often this is called.
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && views.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is removed so it stops turning pages once the view leaves the window.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count equals views.size(), which setData keeps equal to models.size().
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = views.get(position);
            // The same ImageView is reused when its page is recreated. It must leave any old
            // parent first, because addView throws for a view that already has one.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            if (adapter != null) {
                // Filling runs on every instantiation, so a page that comes back is refilled from
                // its model.
                adapter.fillBannerItem(BGABanner.this, view, models.get(position), position);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view; it stays in views for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * The banner calls this with the ImageView and the raw model element, so V and M are unchecked
     * here.
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }
}
