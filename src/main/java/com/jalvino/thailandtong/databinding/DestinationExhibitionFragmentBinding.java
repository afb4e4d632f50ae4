/*
 * Holds final references to the views of the destination_exhibition_fragment layout so a fragment
 * can reach them without id lookups. The concrete subclass finds each view and passes it to the
 * protected constructor in a fixed order; the fields are set once there. The static methods either
 * inflate a fresh view tree, with or without a parent, or wrap an existing one through bind. Each
 * path ends at the library with this layout's resource id.
 */
package com.jalvino.thailandtong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DestinationExhibitionFragmentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout flt;
  @NonNull
  public final ImageView ivMap;
  @NonNull
  public final FrameLayout layoutList;
  @NonNull
  public final LinearLayout llCheckall;
  @NonNull
  public final LinearLayout lltWhjn;
  @NonNull
  public final View rlNothing;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final RecyclerView rvTitle;
  @NonNull
  public final RecyclerView rvType;
  @NonNull
  public final RecyclerView rvType2;
  @NonNull
  public final TextView tvModularname;
  @NonNull
  public final View view;
  @NonNull
  public final View view1;
  /**
   * Each argument lands in the field of the same name. A subclass that swaps two arguments of the
   * same type, such as rvType and rvType2, would leave those fields pointing at the wrong views.
   */
  protected DestinationExhibitionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flt, ImageView ivMap, FrameLayout layoutList,
      LinearLayout llCheckall, LinearLayout lltWhjn, View rlNothing, RecyclerView rvList,
      RecyclerView rvTitle, RecyclerView rvType, RecyclerView rvType2, TextView tvModularname,
      View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flt = flt;
    this.ivMap = ivMap;
    this.layoutList = layoutList;
    this.llCheckall = llCheckall;
    this.lltWhjn = lltWhjn;
    this.rlNothing = rlNothing;
    this.rvList = rvList;
    this.rvTitle = rvTitle;
    this.rvType = rvType;
    this.rvType2 = rvType2;
    this.tvModularname = tvModularname;
    this.view = view;
    this.view1 = view1;
  }
  /**
   * Pass the future parent as root even when attachToRoot is false, so the inflated root gets
   * layout parameters suited to that parent.
   */
  @NonNull
  public static DestinationExhibitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DestinationExhibitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the binding the library creates for destination_exhibition_fragment is of
    // this type.
    return (DestinationExhibitionFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvino.thailandtong.R.layout.destination_exhibition_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DestinationExhibitionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static DestinationExhibitionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached and without a parent; the caller must add the returned root view to the
    // hierarchy.
    return (DestinationExhibitionFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvino.thailandtong.R.layout.destination_exhibition_fragment, null, false, bindingComponent);
  }
  public static DestinationExhibitionFragmentBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The bindingComponent argument is typed as Object and handed to the library unchanged.
   */
  @Deprecated
  public static DestinationExhibitionFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DestinationExhibitionFragmentBinding)bind(bindingComponent, view, com.jalvino.thailandtong.R.layout.destination_exhibition_fragment);
  }
}
