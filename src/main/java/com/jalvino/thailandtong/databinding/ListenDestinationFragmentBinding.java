/*
 * Declares typed view fields for the listen destination fragment layout and the static ways to get
 * a binding for it. Inflate methods build the tree from R.layout.listen_destination_fragment, and
 * bind methods wrap an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call the
 * superclass and cast the result. The concrete subclass supplies all sixteen views through the
 * protected constructor.
 */
package com.jalvino.thailandtong.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.widget.BarrageView;
import com.kd.easybarrage.BarrageView_Lu;

public abstract class ListenDestinationFragmentBinding extends ViewDataBinding {

  /**
   * Takes each view the subclass found by id and stores it in the matching final field; only
   * _localFieldCount goes on to the superclass.
   */
  protected ListenDestinationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BarrageView_Lu barrageView
      , BarrageView barrageViewnew
      , ConstraintLayout cltgwx
      , ImageView imgBarBg
      , LinearLayout lltLearn
      , LinearLayout lltListen
      , LinearLayout lltWhjn
      , RecyclerView rvListen
      , RecyclerView rvWhjn
      , TextView tvFqht
      , TextView tvGwx
      , TextView tvMuseumMore
      , TextView tvTtj
      , TextView tvXMore
      , View view1
      , View view2
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageView = barrageView;
    this.barrageViewnew = barrageViewnew;
    this.cltgwx = cltgwx;
    this.imgBarBg = imgBarBg;
    this.lltLearn = lltLearn;
    this.lltListen = lltListen;
    this.lltWhjn = lltWhjn;
    this.rvListen = rvListen;
    this.rvWhjn = rvWhjn;
    this.tvFqht = tvFqht;
    this.tvGwx = tvGwx;
    this.tvMuseumMore = tvMuseumMore;
    this.tvTtj = tvTtj;
    this.tvXMore = tvXMore;
    this.view1 = view1;
    this.view2 = view2;
  }
  /**
   * The two barrage fields have different classes: barrageView is BarrageView_Lu from
   * com.kd.easybarrage, and barrageViewnew is the app's own BarrageView.
   */
  public final BarrageView_Lu barrageView;
  public final BarrageView barrageViewnew;
  public final ConstraintLayout cltgwx;
  public final ImageView imgBarBg;
  public final LinearLayout lltLearn;
  public final LinearLayout lltListen;
  public final LinearLayout lltWhjn;
  public final RecyclerView rvListen;
  public final RecyclerView rvWhjn;
  public final TextView tvFqht;
  public final TextView tvGwx;
  public final TextView tvMuseumMore;
  public final TextView tvTtj;
  public final TextView tvXMore;
  public final View view1;
  public final View view2;
  @NonNull
  public static ListenDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the overload below; if attachToRoot is false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListenDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates listen_destination_fragment and casts the result to this type.
    return (ListenDestinationFragmentBinding)inflateInternal(inflater, R.layout.listen_destination_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListenDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component form of the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListenDestinationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false give a tree with no parent.
    return (ListenDestinationFragmentBinding)inflateInternal(inflater, R.layout.listen_destination_fragment, null, false, bindingComponent);
  }
  public static ListenDestinationFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ListenDestinationFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects the view to come from listen_destination_fragment and casts the superclass result to
    // this type.
    return (ListenDestinationFragmentBinding)bind(bindingComponent, view, R.layout.listen_destination_fragment);
  }
}
