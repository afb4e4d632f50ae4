/*
 * Declares typed view fields for the impression destination fragment layout, plus static ways to
 * get an instance. The inflate methods build a new view tree from
 * R.layout.impression_destination_fragment, while the bind methods wrap a view that already
 * exists. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated overloads, which call the superclass and cast its result. A concrete subclass
 * supplies every view through the protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

public abstract class ImpressionDestinationFragmentBinding extends ViewDataBinding {

  /**
   * Receives each view already looked up by the subclass and stores it once in a final field;
   * _localFieldCount goes straight to the superclass.
   */
  protected ImpressionDestinationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout llComment
      , LinearLayout llMore
      , LinearLayout llNone
      , LinearLayout lltWhjn
      , RecyclerView rvComment
      , RecyclerView rvCommentPic
      , TextView tvDianping
      , TextView tvModularname
      , View view1
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llComment = llComment;
    this.llMore = llMore;
    this.llNone = llNone;
    this.lltWhjn = lltWhjn;
    this.rvComment = rvComment;
    this.rvCommentPic = rvCommentPic;
    this.tvDianping = tvDianping;
    this.tvModularname = tvModularname;
    this.view1 = view1;
  }
  /**
   * Fields are final and public, so callers read the views directly, and each reference stays
   * fixed for the binding's lifetime.
   */
  public final LinearLayout llComment;
  public final LinearLayout llMore;
  public final LinearLayout llNone;
  public final LinearLayout lltWhjn;
  public final RecyclerView rvComment;
  public final RecyclerView rvCommentPic;
  public final TextView tvDianping;
  public final TextView tvModularname;
  public final View view1;
  @NonNull
  public static ImpressionDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ImpressionDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the framework's result to this type, which holds when the layout resource is
    // impression_destination_fragment.
    return (ImpressionDestinationFragmentBinding)inflateInternal(inflater, R.layout.impression_destination_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ImpressionDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ImpressionDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Uses a null parent and attachToRoot false, so the returned tree has no parent and no
    // parent-based layout parameters.
    return (ImpressionDestinationFragmentBinding)inflateInternal(inflater, R.layout.impression_destination_fragment, null, false, bindingComponent);
  }
  public static ImpressionDestinationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ImpressionDestinationFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of creating a new tree.
    return (ImpressionDestinationFragmentBinding)bind(bindingComponent, view, R.layout.impression_destination_fragment);
  }
}
