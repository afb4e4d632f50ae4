/*
 * Declares the typed views of the topic list activity layout: a title bar with exit button and
 * title text, an empty-state block with its text, and a RecyclerView list. Static inflate methods
 * create the tree from R.layout.my_topic_list_activity, and bind methods wrap an existing view.
 * Every overload without a component argument forwards DataBindingUtil.getDefaultComponent() to a
 * deprecated overload that does the work.
 */
package com.jalvino.thailandtong.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

public abstract class MyTopicListActivityBinding extends ViewDataBinding {

  /**
   * Stores the six views the subclass found into final fields; _localFieldCount is only passed up.
   */
  protected MyTopicListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivExit
      , RelativeLayout llTitle
      , LinearLayout lltNothing
      , RecyclerView rvList
      , TextView tvNothing
      , TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.llTitle = llTitle;
    this.lltNothing = lltNothing;
    this.rvList = rvList;
    this.tvNothing = tvNothing;
    this.tvTitle = tvTitle;
  }
  public final ImageView ivExit;
  public final RelativeLayout llTitle;
  public final LinearLayout lltNothing;
  public final RecyclerView rvList;
  public final TextView tvNothing;
  public final TextView tvTitle;
  @NonNull
  public static MyTopicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyTopicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates my_topic_list_activity and casts the result to this type.
    return (MyTopicListActivityBinding)inflateInternal(inflater, R.layout.my_topic_list_activity, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MyTopicListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MyTopicListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false, so the inflated tree stays detached.
    return (MyTopicListActivityBinding)inflateInternal(inflater, R.layout.my_topic_list_activity, null, false, bindingComponent);
  }
  public static MyTopicListActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MyTopicListActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects a view from my_topic_list_activity and casts the superclass result to this type.
    return (MyTopicListActivityBinding)bind(bindingComponent, view, R.layout.my_topic_list_activity);
  }
}
