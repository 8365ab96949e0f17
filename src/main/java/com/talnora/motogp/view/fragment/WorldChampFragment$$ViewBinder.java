/*
 * Looks up the fragment's views by resource id in the given source and stores them in the target's
 * package-private fields, then attaches two listeners: spinner selections go to onFilterSelected
 * and taps on the floating menu button go to onMenuButtonClicked. Required lookups fail the bind
 * when the id is absent. The three optional lookups leave their fields null when the inflated
 * layout lacks those views, and WorldChampFragment checks for that null before using them. unbind
 * clears the same twelve fields afterwards.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class WorldChampFragment$$ViewBinder<T extends WorldChampFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.worldchamp_content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.rv_worldchamp_list, "field 'itemList'");
    target.itemList = finder.castView(view, R.id.rv_worldchamp_list, "field 'itemList'");
    // These three views are looked up as optional, so a layout without them still binds and the
    // fields come out null. The fragment only uses the constructor and team lists in its tablet
    // branch.
    view = finder.findOptionalView(source, R.id.rv_constructor_list, null);
    target.constructorList = finder.castView(view, R.id.rv_constructor_list, "field 'constructorList'");
    view = finder.findOptionalView(source, R.id.rv_teams_list, null);
    target.teamsList = finder.castView(view, R.id.rv_teams_list, "field 'teamsList'");
    view = finder.findOptionalView(source, R.id.team_list_layout, null);
    target.teamListLayout = view;
    view = finder.findRequiredView(source, R.id.toolbar_worldchamp, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_worldchamp, "field 'toolbar'");
    // The description names both the field and the handler, so a failed lookup reports both of the
    // uses that depend on this id.
    view = finder.findRequiredView(source, R.id.sp_worldchamp_filter, "field 'spFilter' and method 'onFilterSelected'");
    target.spFilter = finder.castView(view, R.id.sp_worldchamp_filter, "field 'spFilter'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the parent view, cast to Spinner, and the selected position reach the fragment. The
        // view and row id arguments are dropped.
        target.onFilterSelected(finder.<Spinner>castParam(p0, "onItemSelected", 0, "onFilterSelected", 0), p2);
      }

      // An empty selection is ignored, so the fragment only ever sees real positions.
      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.worldchamp_header, "field 'header'");
    target.header = view;
    view = finder.findRequiredView(source, R.id.worldchamp_header_flag, "field 'headerFlag'");
    target.headerFlag = finder.castView(view, R.id.worldchamp_header_flag, "field 'headerFlag'");
    view = finder.findRequiredView(source, R.id.worldchamp_header_event_name, "field 'headerEventName'");
    target.headerEventName = finder.castView(view, R.id.worldchamp_header_event_name, "field 'headerEventName'");
    view = finder.findRequiredView(source, R.id.fb_menu, "field 'menu' and method 'onMenuButtonClicked'");
    target.menu = finder.castView(view, R.id.fb_menu, "field 'menu'");
    // The debouncing listener collapses rapid repeated taps into a single onMenuButtonClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onMenuButtonClicked();
      }
    });
  }

  /**
   * Only field references are cleared. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.progress = null;
    target.itemList = null;
    target.constructorList = null;
    target.teamsList = null;
    target.teamListLayout = null;
    target.toolbar = null;
    target.spFilter = null;
    target.header = null;
    target.headerFlag = null;
    target.headerEventName = null;
    target.menu = null;
  }
}
