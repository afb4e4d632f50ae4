/*
 * Connects FeedbackActivity's layout views to its fields, and sends exit and confirm clicks to
 * butterknifeOnItemClick through ButterKnife's debouncing click listener. The constructor looks
 * each view up by id and fails if a required one is missing. unbind clears the fields and detaches
 * both listeners, and it can only run once.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.common.view.widget.NoScrollGridView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the exit view's listener.
   */
  private View view2131296803;

  /**
   * Kept only so that unbind can detach the confirm view's listener.
   */
  private View view2131297802;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tv_tips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mBackIv' and method 'butterknifeOnItemClick'");
    target.mBackIv = finder.castView(view, R.id.iv_exit, "field 'mBackIv'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
    target.ng_list = finder.findRequiredViewAsType(source, R.id.ng_list, "field 'ng_list'", NoScrollGridView.class);
    // Confirm has no field on the activity; only its click is bound.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'butterknifeOnItemClick'");
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butterknifeOnItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.tv_tips = null;
    target.mBackIv = null;
    target.ng_list = null;

    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;

    this.target = null;
  }
}
