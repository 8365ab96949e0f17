/*
 * Binds CheckAccessActivity's progress field to the required progress_bar view and sets it back to
 * null on unbind. Code that uses progress after unbind must therefore check for null.
 */
package com.talnora.motogp.view.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

@SuppressWarnings("ALL")
public class CheckAccessActivity$$ViewBinder<T extends CheckAccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.progress = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progress'");
  }

  @Override public void unbind(final T target) {
    target.progress = null;
  }
}
