/*
 * Connects PhotosActivity's views and handlers for the Butter Knife library. bind looks each view
 * up by resource id in source, stores it in the activity's fields and attaches listeners, and
 * unbind clears the stored references. The filter spinner and the five menu text views are looked
 * up as optional, so a layout without them binds without error, while the menu view is required.
 * Every spinner selection and every menu click ends in an activity method, so the activity's
 * selection logic lives in one place.
 */
package com.talnora.motogp.view.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhotosActivity$$ViewBinder<T extends com.talnora.motogp.view.activity.PhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Optional lookup: when the layout has no spinner, view is null, spFilter is set to null and
    // no selection listener is attached.
    view = finder.findOptionalView(source, com.fennovex.officialmotogp.R.id.sp_photos_filter, null);
    target.spFilter = finder.castView(view, com.fennovex.officialmotogp.R.id.sp_photos_filter, "field 'spFilter'");
    if (view != null) {
      ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Passes the adapter view cast to Spinner and the selected position p2, and drops the
          // row id p3. A selection at index 2 becomes onSectionSelected(spinner, 2).
          target.onSectionSelected(finder.<Spinner>castParam(p0, "onItemSelected", 0, "onSectionSelected", 0), p2);
        }

        @Override
        public void onNothingSelected(
          AdapterView<?> p0
        ) {
        }
      });
    }
    // Required lookup: if the layout lacks this id, Butter Knife throws, and the quoted
    // description appears in the error message.
    view = finder.findRequiredView(source, com.fennovex.officialmotogp.R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, com.fennovex.officialmotogp.R.id.menu, "field 'menu'");
    view = finder.findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_latest_galleries, null);
    if (view != null) {
      // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All five menu entries route to the same handler with the clicked view, so the activity
          // tells them apart by the view passed in.
          target.onMenuItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onMenuItemClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_specials, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onMenuItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onMenuItemClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_events, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onMenuItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onMenuItemClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_riders, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onMenuItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onMenuItemClick", 0));
        }
      });
    }
    view = finder.findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_teams, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onMenuItemClick(finder.<TextView>castParam(p0, "doClick", 0, "onMenuItemClick", 0));
        }
      });
    }
    // The list keeps the order of the ids given here. The activity relies on that order in onPage:
    // index 0 is latest galleries and index 4 is teams.
    target.tvMenuItems = ButterKnife.Finder.listOf(
      finder.<TextView>findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_latest_galleries, "field 'tvMenuItems'"), 
      finder.<TextView>findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_specials, "field 'tvMenuItems'"), 
      finder.<TextView>findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_events, "field 'tvMenuItems'"), 
      finder.<TextView>findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_riders, "field 'tvMenuItems'"), 
      finder.<TextView>findOptionalView(source, com.fennovex.officialmotogp.R.id.tv_photos_menu_teams, "field 'tvMenuItems'")
    );
  }

  @Override
  public void unbind(T target) {
    // Clears the three fields that bind set.
    target.spFilter = null;
    target.menu = null;
    target.tvMenuItems = null;
  }
}
