/*
 * Binds the all-videos screen's views to the fragment's fields after the parent binder has bound
 * its own, and routes clicks on the floating menu button to onFloatingButtonClicked. Every lookup
 * is required, so the inflated layout must contain each id. That includes both the mobile and the
 * tablet filter containers, even though the fragment shows only one set at a time.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class AllVideosFragment$$ViewBinder<T extends AllVideosFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first lets the inherited fields be bound before this class adds its own,
    // and unbind follows the same order.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.videos, "field 'videos'");
    target.videos = finder.castView(view, R.id.videos, "field 'videos'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.season_filter, "field 'seasonFilter'");
    target.seasonFilter = finder.castView(view, R.id.season_filter, "field 'seasonFilter'");
    view = finder.findRequiredView(source, R.id.category_filter, "field 'categoryFilter'");
    target.categoryFilter = finder.castView(view, R.id.category_filter, "field 'categoryFilter'");
    view = finder.findRequiredView(source, R.id.event_filter, "field 'eventFilter'");
    target.eventFilter = finder.castView(view, R.id.event_filter, "field 'eventFilter'");
    view = finder.findRequiredView(source, R.id.video_type_filter, "field 'videoTypeFilter'");
    target.videoTypeFilter = finder.castView(view, R.id.video_type_filter, "field 'videoTypeFilter'");
    view = finder.findRequiredView(source, R.id.mobile_filters, "field 'mobileFilters'");
    target.mobileFilters = finder.castView(view, R.id.mobile_filters, "field 'mobileFilters'");
    view = finder.findRequiredView(source, R.id.tabletFilters, "field 'tabletFilters'");
    target.tabletFilters = finder.castView(view, R.id.tabletFilters, "field 'tabletFilters'");
    // The menu button is looked up only to attach its click handler. No field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fb_menu, "method 'onFloatingButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingButtonClicked();
      }
    });
  }

  /**
   * Fields are set to null after unbinding, which is why the fragment's progress methods check for
   * null before using them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.videos = null;
    target.progress = null;
    target.seasonFilter = null;
    target.categoryFilter = null;
    target.eventFilter = null;
    target.videoTypeFilter = null;
    target.mobileFilters = null;
    target.tabletFilters = null;
  }
}
