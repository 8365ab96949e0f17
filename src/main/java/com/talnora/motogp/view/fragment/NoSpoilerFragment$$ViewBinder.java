/*
 * Binds NoSpoilerFragment's views and callbacks onto the fragment after the parent binder has set
 * its own fields. Each id is looked up in source and cast to its field's type. The switch's
 * checked listener and the menu button's click listener forward into the fragment's handlers, and
 * unbind clears the view fields set here.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class NoSpoilerFragment$$ViewBinder<T extends NoSpoilerFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields handled by LiveDataFragment$$ViewBinder are set before this class
    // adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when an id is missing, so the fragment's layout must contain every
    // id looked up below.
    view = finder.findRequiredView(source, R.id.ly_no_spoiler_content, "field 'lyContent'");
    target.lyContent = view;
    view = finder.findRequiredView(source, R.id.sw_no_spoiler_screen_as_default, "field 'swScreenAsDefault' and method 'onSetAsDefaultChanged'");
    target.swScreenAsDefault = finder.castView(view, R.id.sw_no_spoiler_screen_as_default, "field 'swScreenAsDefault'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          // The listener's arguments are dropped, because onSetAsDefaultChanged reads the checked
          // state from the switch itself.
          target.onSetAsDefaultChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.noSeasonSeasonList, "field 'rvSeasons'");
    target.rvSeasons = finder.castView(view, R.id.noSeasonSeasonList, "field 'rvSeasons'");
    view = finder.findRequiredView(source, R.id.videos, "field 'rvEvents'");
    target.rvEvents = finder.castView(view, R.id.videos, "field 'rvEvents'");
    view = finder.findRequiredView(source, R.id.pb_no_spoiler, "field 'progress'");
    target.progress = finder.castView(view, R.id.pb_no_spoiler, "field 'progress'");
    view = finder.findRequiredView(source, R.id.cl_nospoiler, "field 'coordinatorLayout'");
    target.coordinatorLayout = view;
    view = finder.findRequiredView(source, R.id.fb_menu, "method 'onFloatingButtonClicked'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before onFloatingButtonClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields set in bind are cleared; the two listeners stay on their views.
    target.lyContent = null;
    target.swScreenAsDefault = null;
    target.rvSeasons = null;
    target.rvEvents = null;
    target.progress = null;
    target.coordinatorLayout = null;
  }
}
