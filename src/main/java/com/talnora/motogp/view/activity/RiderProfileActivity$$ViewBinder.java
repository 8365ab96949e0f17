/*
 * Binds the rider profile title view for Butter Knife. bind stores the required TextView in the
 * activity and fails if the layout lacks it; unbind clears the reference.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

public class RiderProfileActivity$$ViewBinder<T extends com.talnora.motogp.view.activity.RiderProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.rider_profile_title, "field 'rider_profile_title'");
    target.rider_profile_title = finder.castView(view, com.fennovex.officialmotogp.R.id.rider_profile_title, "field 'rider_profile_title'");
  }

  @Override
  public void unbind(T target) {
    target.rider_profile_title = null;
  }
}
