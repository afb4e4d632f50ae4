/*
 * Holds typed references to eleven views of the topic_item_activity layout, among them a
 * DiscreteRecyclerView from this app's widget package and a plain RecyclerView. Instances come
 * from the inflate overloads, which inflate the layout by resource id, or from bind, which wraps
 * an existing view. Both defer to ViewDataBinding and cast its result to this type. The overloads
 * without a component substitute DataBindingUtil's default component before delegating to the
 * deprecated ones.
 */
package com.jalvino.thailandtong.databinding;

import com.jalvino.thailandtong.R;

public abstract class TopicItemActivityBinding extends android.databinding.ViewDataBinding {
    public final android.support.constraint.ConstraintLayout cltBottom;
    public final android.widget.ImageView ivback;
    public final android.widget.RelativeLayout llTitle;
    public final android.widget.LinearLayout lltQbht;
    public final com.jalvino.thailandtong.view.widget.discreterecyclerview.DiscreteRecyclerView rvList;
    public final android.support.v7.widget.RecyclerView rvRmht;
    public final android.widget.TextView tvFqht;
    public final android.widget.TextView tvMuseumMore;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTtj;
    public final android.widget.TextView tvWdht;

    /**
     * Parameters are assigned by position, so a subclass must pass each view in this order. The
     * five TextView parameters share a type, so swapping two of them would still compile but would
     * point, for example, tvTitle at the wrong view.
     */
    protected TopicItemActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout cltBottom
        , android.widget.ImageView ivback
        , android.widget.RelativeLayout llTitle
        , android.widget.LinearLayout lltQbht
        , com.jalvino.thailandtong.view.widget.discreterecyclerview.DiscreteRecyclerView rvList
        , android.support.v7.widget.RecyclerView rvRmht
        , android.widget.TextView tvFqht
        , android.widget.TextView tvMuseumMore
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTtj
        , android.widget.TextView tvWdht
    ) {
        // _localFieldCount tells the base class how many observable fields it must track with
        // change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.cltBottom = cltBottom;
        this.ivback = ivback;
        this.llTitle = llTitle;
        this.lltQbht = lltQbht;
        this.rvList = rvList;
        this.rvRmht = rvRmht;
        this.tvFqht = tvFqht;
        this.tvMuseumMore = tvMuseumMore;
        this.tvTitle = tvTitle;
        this.tvTtj = tvTtj;
        this.tvWdht = tvWdht;
    }

    public static com.jalvino.thailandtong.databinding.TopicItemActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.TopicItemActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the layout id resolves to a binding of this type. attachToRoot
        // decides whether the new tree is added to root or whether root only lends layout
        // parameters.
        return (com.jalvino.thailandtong.databinding.TopicItemActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.topic_item_activity, root, attachToRoot, component);
    }
    public static com.jalvino.thailandtong.databinding.TopicItemActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.TopicItemActivityBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // root is null and attachToRoot is false, so the tree is returned unattached.
        return (com.jalvino.thailandtong.databinding.TopicItemActivityBinding)android.databinding.ViewDataBinding.inflateInternal(inflater
            , R.layout.topic_item_activity, null, false, component);
    }
    public static com.jalvino.thailandtong.databinding.TopicItemActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.TopicItemActivityBinding bind(android.view.View view, Object component) {
        // The layout id selects which binding the base class builds for the given view.
        return (com.jalvino.thailandtong.databinding.TopicItemActivityBinding)bind(component, view, R.layout.topic_item_activity);
    }
}
