/*
 * Stores the menu view of TempLaunchActivity in its field and wires eight launch buttons to the
 * matching click methods of the activity. Each listener is a debouncing listener, so only the
 * first of rapid repeated taps reaches the target. unbind clears only the menu field; the click
 * listeners stay on their views.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class TempLaunchActivity$$ViewBinder<T extends TempLaunchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The menu is the only view kept in a field; the buttons below only receive listeners.
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    // Every button is required: a missing id makes binding fail with the quoted method
    // description.
    view = finder.findRequiredView(source, R.id.temp_launch_calendar, "method 'onClickCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickCalendar();
      }
    });
    view = finder.findRequiredView(source, R.id.temp_launch_videopass, "method 'onClickVideopass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickVideopass();
      }
    });
    view = finder.findRequiredView(source, R.id.temp_launch_live, "method 'onClickLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickLive();
      }
    });
    view = finder.findRequiredView(source, R.id.temp_launch_test, "method 'onClickTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickTest();
      }
    });
    view = finder.findRequiredView(source, R.id.temp_launch_photos, "method 'onClickPhotos'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickPhotos();
      }
    });
    view = finder.findRequiredView(source, R.id.temp_launch_home, "method 'onClickHomeScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickHomeScreen();
      }
    });
    view = finder.findRequiredView(source, R.id.temp_menu_full, "method 'onClickMenuFull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickMenuFull();
      }
    });
    // The news button is routed to onClickOption3, which opens the news screen.
    view = finder.findRequiredView(source, R.id.temp_launch_news, "method 'onClickOption3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickOption3();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is reset here; the click listeners keep their reference to the target as long
    // as their views exist.
    target.menu = null;
  }
}
