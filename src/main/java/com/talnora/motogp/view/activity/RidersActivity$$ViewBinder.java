/*
 * Connects the toolbar, category spinner and menu fields of RidersActivity to their views in the
 * layout on bind, and sets them back to null on unbind.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class RidersActivity$$ViewBinder<T extends RidersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so binding fails with the quoted field description if the layout
    // lacks the id.
    view = finder.findRequiredView(source, R.id.toolbar_riders, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_riders, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sp_riders_filter, "field 'spFilter'");
    target.spFilter = finder.castView(view, R.id.sp_riders_filter, "field 'spFilter'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the views be released once the activity no longer uses them.
    target.toolbar = null;
    target.spFilter = null;
    target.menu = null;
  }
}
