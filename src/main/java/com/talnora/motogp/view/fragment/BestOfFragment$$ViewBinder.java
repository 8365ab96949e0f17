/*
 * Binds the best-of screen's list and progress views after the parent binder's own fields, and
 * routes clicks on the floating menu button to onFloatingButtonClicked. unbind clears only the two
 * fields.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class BestOfFragment$$ViewBinder<T extends BestOfFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The videos id is stored in rvGalleries, so the layout's videos list is the one that holds
    // galleries.
    view = finder.findRequiredView(source, R.id.videos, "field 'rvGalleries'");
    target.rvGalleries = finder.castView(view, R.id.videos, "field 'rvGalleries'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.fb_menu, "method 'onFloatingButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvGalleries = null;
    target.progress = null;
  }
}
