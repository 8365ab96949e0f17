/*
 * Connects CalendarActivity's toolbar, filter spinner and menu fields to their views. bind looks
 * up each required view by id in source and casts it to the field's type, and unbind sets the same
 * three fields back to null.
 */
package com.talnora.motogp.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.menu.MotoGpMenu;

@SuppressWarnings("ALL")
public class CalendarActivity$$ViewBinder<T extends CalendarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string names the field in the error raised when a required view is absent or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_calendar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar_calendar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sp_calendar_filter, "field 'spFilter'");
    target.spFilter = (Spinner) finder.castView(view, R.id.sp_calendar_filter, "field 'spFilter'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = (MotoGpMenu) finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override public void unbind(final T target) {
    target.toolbar = null;
    target.spFilter = null;
    target.menu = null;
  }
}
