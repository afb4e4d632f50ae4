/*
 * Exposes the views of the fragment_navigate_new layout as final fields, so fragment code can use
 * them directly instead of searching by id. A concrete subclass finds every view and passes it to
 * the protected constructor, which assigns each argument to the field of the same name exactly
 * once. The field types include an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a
 * NestedScrollView and the app's own JzvdStdVolumeAfterFullscreen class, so the views behind those
 * fields must be of those types. Instances come from the inflate methods, which build a new tree,
 * or from bind, which wraps an existing one.
 */
package com.jalvino.thailandtong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.config.glide.JzvdStdVolumeAfterFullscreen;

public abstract class FragmentNavigateNewBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final ConstraintLayout clcityname;
  @NonNull
  public final LinearLayout clmddjj;
  @NonNull
  public final CollapsingToolbarLayout ctbt;
  @NonNull
  public final FrameLayout fltExhibiton;
  @NonNull
  public final FrameLayout fltImpression;
  @NonNull
  public final FrameLayout fltListen;
  @NonNull
  public final FrameLayout fltSee;
  @NonNull
  public final ImageView imgIcon;
  @NonNull
  public final TextView introText;
  @NonNull
  public final ImageView ivAudio;
  @NonNull
  public final ImageView ivExit;
  @NonNull
  public final ImageView ivFav;
  @NonNull
  public final ImageView ivHeader;
  @NonNull
  public final ImageView ivHeaderPic2;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final LinearLayout layoutAudio;
  @NonNull
  public final FrameLayout layoutIntro;
  @NonNull
  public final ConstraintLayout layoutMain;
  @NonNull
  public final FrameLayout layoutTop;
  @NonNull
  public final LinearLayout llGuide;
  @NonNull
  public final LinearLayout llIntroMore;
  @NonNull
  public final LinearLayout lltJj;
  @NonNull
  public final View lltJjView;
  @NonNull
  public final View mddview;
  @NonNull
  public final NestedScrollView playScrollview;
  @NonNull
  public final RelativeLayout rlHeader;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvAudioDesc;
  @NonNull
  public final TextView tvCheckAll;
  @NonNull
  public final TextView tvCityName;
  @NonNull
  public final TextView tvPicCount;
  @NonNull
  public final TextView tvQh;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvWeather;
  /**
   * Declared with the app's own class rather than a platform widget, so this binding depends on
   * the config.glide package.
   */
  @NonNull
  public final JzvdStdVolumeAfterFullscreen videoplayer;
  @NonNull
  public final View viewGredientWhite;
  @NonNull
  public final View viewTransparent;
  /**
   * Arguments are positional and many share a type, for example the ImageView arguments ivAudio
   * through ivShare. A caller that swaps two of them still compiles but points the fields at the
   * wrong views.
   */
  protected FragmentNavigateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clcityname, LinearLayout clmddjj,
      CollapsingToolbarLayout ctbt, FrameLayout fltExhibiton, FrameLayout fltImpression,
      FrameLayout fltListen, FrameLayout fltSee, ImageView imgIcon, TextView introText,
      ImageView ivAudio, ImageView ivExit, ImageView ivFav, ImageView ivHeader,
      ImageView ivHeaderPic2, ImageView ivShare, LinearLayout layoutAudio, FrameLayout layoutIntro,
      ConstraintLayout layoutMain, FrameLayout layoutTop, LinearLayout llGuide,
      LinearLayout llIntroMore, LinearLayout lltJj, View lltJjView, View mddview,
      NestedScrollView playScrollview, RelativeLayout rlHeader, Toolbar toolbar,
      TextView tvAudioDesc, TextView tvCheckAll, TextView tvCityName, TextView tvPicCount,
      TextView tvQh, TextView tvTime, TextView tvTitle, TextView tvWeather,
      JzvdStdVolumeAfterFullscreen videoplayer, View viewGredientWhite, View viewTransparent) {
    // The base class records the component, root and observable field count before any view field
    // is assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clcityname = clcityname;
    this.clmddjj = clmddjj;
    this.ctbt = ctbt;
    this.fltExhibiton = fltExhibiton;
    this.fltImpression = fltImpression;
    this.fltListen = fltListen;
    this.fltSee = fltSee;
    this.imgIcon = imgIcon;
    this.introText = introText;
    this.ivAudio = ivAudio;
    this.ivExit = ivExit;
    this.ivFav = ivFav;
    this.ivHeader = ivHeader;
    this.ivHeaderPic2 = ivHeaderPic2;
    this.ivShare = ivShare;
    this.layoutAudio = layoutAudio;
    this.layoutIntro = layoutIntro;
    this.layoutMain = layoutMain;
    this.layoutTop = layoutTop;
    this.llGuide = llGuide;
    this.llIntroMore = llIntroMore;
    this.lltJj = lltJj;
    this.lltJjView = lltJjView;
    this.mddview = mddview;
    this.playScrollview = playScrollview;
    this.rlHeader = rlHeader;
    this.toolbar = toolbar;
    this.tvAudioDesc = tvAudioDesc;
    this.tvCheckAll = tvCheckAll;
    this.tvCityName = tvCityName;
    this.tvPicCount = tvPicCount;
    this.tvQh = tvQh;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
    this.videoplayer = videoplayer;
    this.viewGredientWhite = viewGredientWhite;
    this.viewTransparent = viewTransparent;
  }
  /**
   * Default-component form of the four-argument inflate; root may be null, and with attachToRoot
   * true the view is added to root during inflation.
   */
  @NonNull
  public static FragmentNavigateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Deprecated overload that takes the binding component as an Object and passes it straight to
   * the library.
   */
  @NonNull
  @Deprecated
  public static FragmentNavigateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast assumes the binding the library creates for fragment_navigate_new is of this type.
    return (FragmentNavigateNewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvino.thailandtong.R.layout.fragment_navigate_new, root, attachToRoot, bindingComponent);
  }
  /**
   * Parentless variant: the result is neither attached nor given a parent's layout parameters.
   */
  @NonNull
  public static FragmentNavigateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentNavigateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so this always returns a detached tree.
    return (FragmentNavigateNewBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.jalvino.thailandtong.R.layout.fragment_navigate_new, null, false, bindingComponent);
  }
  /**
   * Wraps an already inflated fragment_navigate_new view tree instead of creating a new one.
   */
  public static FragmentNavigateNewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentNavigateNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's resource id along with the view and component to the base class's bind.
    return (FragmentNavigateNewBinding)bind(bindingComponent, view, com.jalvino.thailandtong.R.layout.fragment_navigate_new);
  }
}
