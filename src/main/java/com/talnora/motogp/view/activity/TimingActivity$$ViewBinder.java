/*
 * Assigns the timing view from the layout to the timingView field of TimingActivity on bind and
 * clears it on unbind.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class TimingActivity$$ViewBinder<T extends TimingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.timingView, "field 'timingView'");
    target.timingView = finder.castView(view, R.id.timingView, "field 'timingView'");
  }

  @Override public void unbind(T target) {
    target.timingView = null;
  }
}
