/*
 * Exposes typed, final references to twenty views of the topic_list_activity layout, from an
 * AppBarLayout and a Toolbar to a NestedScrollView, a RecyclerView and a MyJzvdStd video player.
 * Callers create it with an inflate overload, which inflates the layout by resource id, or with
 * bind, which wraps a view tree that already exists. In both cases ViewDataBinding picks the
 * binding for the layout and the result is cast to this type. Overloads that lack a component
 * argument pass DataBindingUtil's default one.
 */
package com.jalvino.thailandtong.databinding;

import com.jalvino.thailandtong.R;

public abstract class TopicListActivityBinding extends android.databinding.ViewDataBinding {
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.ImageView ivExit;
    public final android.widget.ImageView ivFav;
    public final android.widget.ImageView ivHeader;
    public final android.widget.ImageView ivHeaderPic2;
    public final android.widget.ImageView ivShare;
    public final android.widget.FrameLayout layoutTop;
    public final android.widget.LinearLayout llGuide;
    public final android.widget.LinearLayout lltNothing;
    public final android.support.v4.widget.NestedScrollView playScrollview;
    public final android.widget.RelativeLayout rlHeader;
    public final android.support.v7.widget.RecyclerView rvList;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvCityName;
    public final android.widget.TextView tvFqht;
    public final android.widget.TextView tvPicCount;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvWeather;
    public final com.bratetra.fmmodule.view.custom.MyJzvdStd videoplayer;
    public final android.view.View viewTransparent;

    /**
     * Fields are filled strictly by parameter position, so a subclass must keep this order. There
     * are five ImageView and five TextView parameters, so swapping two of one type would compile
     * yet bind, for example, ivFav to the view meant for ivShare.
     */
    protected TopicListActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBarLayout
        , android.widget.ImageView ivExit
        , android.widget.ImageView ivFav
        , android.widget.ImageView ivHeader
        , android.widget.ImageView ivHeaderPic2
        , android.widget.ImageView ivShare
        , android.widget.FrameLayout layoutTop
        , android.widget.LinearLayout llGuide
        , android.widget.LinearLayout lltNothing
        , android.support.v4.widget.NestedScrollView playScrollview
        , android.widget.RelativeLayout rlHeader
        , android.support.v7.widget.RecyclerView rvList
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvCityName
        , android.widget.TextView tvFqht
        , android.widget.TextView tvPicCount
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWeather
        , com.bratetra.fmmodule.view.custom.MyJzvdStd videoplayer
        , android.view.View viewTransparent
    ) {
        // _localFieldCount sizes the base class's table of observed fields; a layout without
        // observables passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivExit = ivExit;
        this.ivFav = ivFav;
        this.ivHeader = ivHeader;
        this.ivHeaderPic2 = ivHeaderPic2;
        this.ivShare = ivShare;
        this.layoutTop = layoutTop;
        this.llGuide = llGuide;
        this.lltNothing = lltNothing;
        this.playScrollview = playScrollview;
        this.rlHeader = rlHeader;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvCityName = tvCityName;
        this.tvFqht = tvFqht;
        this.tvPicCount = tvPicCount;
        this.tvTitle = tvTitle;
        this.tvWeather = tvWeather;
        this.videoplayer = videoplayer;
        this.viewTransparent = viewTransparent;
    }

    public static com.jalvino.thailandtong.databinding.TopicListActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.TopicListActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root supplies
        // only layout parameters and attaching is left to the caller.
        return (com.jalvino.thailandtong.databinding.TopicListActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.topic_list_activity, root, attachToRoot, component);
    }
    public static com.jalvino.thailandtong.databinding.TopicListActivityBinding inflate(android.view.LayoutInflater inflater) {
        // Delegates with the default component and inflates with no parent, so the tree comes back
        // unattached.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.TopicListActivityBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (com.jalvino.thailandtong.databinding.TopicListActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater
            , R.layout.topic_list_activity, null, false, component);
    }
    public static com.jalvino.thailandtong.databinding.TopicListActivityBinding bind(android.view.View view) {
        // Used when the layout was inflated elsewhere; the view must be the root of
        // topic_list_activity for the base class to build this binding.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.TopicListActivityBinding bind(android.view.View view, Object component) {
        // The layout id selects which binding the base class builds for the view.
        return (com.jalvino.thailandtong.databinding.TopicListActivityBinding)bind(component, view, R.layout.topic_list_activity);
    }
}
