/*
 * Each bind call returns a new FeedbackActivity_ViewBinding for the target, passing on the finder
 * and source it was given.
 */
package com.jalvino.thailandtong.view.activity.user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** ButterKnife 8.2.1 partner of FeedbackActivity_ViewBinding, found by ButterKnife.bind by name. */
public class FeedbackActivity_ViewBinder implements ViewBinder<FeedbackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedbackActivity target, Object source) {
    return new FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
