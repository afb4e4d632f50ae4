/*
 * Wires six views of a MineFragment layout to the fragment's one click handler,
 * butterknifeOnItemClick, and later detaches them again. The constructor looks up each view
 * through the Finder, keeps it in a field and gives it a DebouncingOnClickListener that passes the
 * clicked view on. unbind removes those listeners and drops every reference. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.jalvino.thailandtong.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvino.thailandtong.R;

/**
 * All six views share one handler, so the fragment has to tell them apart by the View it receives.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each view field is kept only so unbind can remove that view's listener.
   */
  private View view2131297218;

  private View view2131297220;

  private View view2131296815;

  private View view2131298236;

  private View view2131297335;

  private View view2131297334;

  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView is a required lookup, so a layout without this id fails here rather than
    // leaving the view unbound; the last argument describes the binding in that failure message.
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'butterknifeOnItemClick'");
    view2131297218 = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'butterknifeOnItemClick'");
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "method 'butterknifeOnItemClick'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_uesrname, "method 'butterknifeOnItemClick'");
    view2131298236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_bindphone_tip, "method 'butterknifeOnItemClick'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_bindphone_close, "method 'butterknifeOnItemClick'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each listener drops the anonymous class that still holds the fragment.
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131298236.setOnClickListener(null);
    view2131298236 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;

    // Nulled last, so the check above catches a repeated call.
    this.target = null;
  }
}
