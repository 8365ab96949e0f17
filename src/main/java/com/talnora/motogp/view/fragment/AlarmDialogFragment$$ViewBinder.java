/*
 * Wires the alarm dialog's three buttons to the target fragment. bind looks up each required view
 * by id, stores it in the matching field and attaches a debounced click listener that calls the
 * fragment's handler, while unbind clears the three fields.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class AlarmDialogFragment$$ViewBinder<T extends AlarmDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.bt_15_minutes, "field 'shortAlarmBt' and method 'onClickShortAlarm'");
    target.shortAlarmBt = finder.castView(view, R.id.bt_15_minutes, "field 'shortAlarmBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortAlarm();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_30_minutes, "field 'mediumAlarmBt' and method 'onClickMediumAlarm'");
    target.mediumAlarmBt = finder.castView(view, R.id.bt_30_minutes, "field 'mediumAlarmBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMediumAlarm();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_60_minutes, "field 'longAlarm' and method 'onClickLongAlarm'");
    target.longAlarm = finder.castView(view, R.id.bt_60_minutes, "field 'longAlarm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLongAlarm();
      }
    });
  }

  /**
   * Clears the fields so the fragment no longer holds the dialog's buttons after unbinding.
   */
  @Override public void unbind(T target) {
    target.shortAlarmBt = null;
    target.mediumAlarmBt = null;
    target.longAlarm = null;
  }
}
