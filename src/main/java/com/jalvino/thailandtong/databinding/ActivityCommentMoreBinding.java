/*
 * Gives typed references to the views of the activity_comment_more layout, so screen code reads
 * fields instead of looking views up by id. A concrete subclass finds the views once and passes
 * them into the protected constructor. The constructor stores them in final fields that never
 * change afterwards. Callers get an instance from an inflate method, which builds a new view tree
 * from the layout, or from bind, which wraps a tree that already exists.
 */
package com.jalvino.thailandtong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityCommentMoreBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout activityRoot;
  @NonNull
  public final ImageView ivDownload;
  @NonNull
  public final ImageView ivExit;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final LinearLayout llSharePhoto;
  @NonNull
  public final LinearLayout llSharemypic;
  @NonNull
  public final RelativeLayout llTitle;
  @NonNull
  public final View rlNothing;
  @NonNull
  public final RecyclerView rvCommentList;
  @NonNull
  public final RecyclerView rvCommentPic;
  @NonNull
  public final SwipeRefreshLayout swRefreshlayout;
  @NonNull
  public final TextView tvDianping;
  @NonNull
  public final TextView tvDownload;
  @NonNull
  public final TextView tvSummit;
  @NonNull
  public final TextView tvTitle;
  /**
   * Only subclasses call this, after finding each view; _localFieldCount tells the base class how
   * many observable fields it must watch for changes.
   */
  protected ActivityCommentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRoot, ImageView ivDownload, ImageView ivExit, ImageView ivShare,
      LinearLayout llSharePhoto, LinearLayout llSharemypic, RelativeLayout llTitle, View rlNothing,
      RecyclerView rvCommentList, RecyclerView rvCommentPic, SwipeRefreshLayout swRefreshlayout,
      TextView tvDianping, TextView tvDownload, TextView tvSummit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.ivDownload = ivDownload;
    this.ivExit = ivExit;
    this.ivShare = ivShare;
    this.llSharePhoto = llSharePhoto;
    this.llSharemypic = llSharemypic;
    this.llTitle = llTitle;
    this.rlNothing = rlNothing;
    this.rvCommentList = rvCommentList;
    this.rvCommentPic = rvCommentPic;
    this.swRefreshlayout = swRefreshlayout;
    this.tvDianping = tvDianping;
    this.tvDownload = tvDownload;
    this.tvSummit = tvSummit;
    this.tvTitle = tvTitle;
  }
  /**
   * Uses the default binding component; with attachToRoot false, root only lends layout parameters
   * and the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static ActivityCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the binding the library creates for activity_comment_more is of this type.
    return (ActivityCommentMoreBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvino.thailandtong.R.layout.activity_comment_more, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent and no attaching, so the new root view gets no layout parameters from
   * a parent until it is added somewhere.
   */
  @NonNull
  public static ActivityCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityCommentMoreBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvino.thailandtong.R.layout.activity_comment_more, null, false, bindingComponent);
  }
  /**
   * Wraps a view tree already inflated from activity_comment_more instead of building a new one,
   * using the default binding component.
   */
  public static ActivityCommentMoreBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCommentMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityCommentMoreBinding)bind(bindingComponent, view, com.jalvino.thailandtong.R.layout.activity_comment_more);
  }
}
