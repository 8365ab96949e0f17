/*
 * Binds PastSeasonsFragment's video list, content layout, progress bar and season list after the
 * parent binder's fields. Debounced clicks on the menu button go to onFloatingButtonClicked. A
 * missing id makes findRequiredView throw. unbind nulls the four fields set here, while the menu
 * button has no field and keeps its listener.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class PastSeasonsFragment$$ViewBinder<T extends PastSeasonsFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This uses the same R.id.videos id that NoSpoilerFragment binds as its event list, so each
    // layout must supply its own view with that id.
    view = finder.findRequiredView(source, R.id.videos, "field 'rvPastSeasons'");
    target.rvPastSeasons = finder.castView(view, R.id.videos, "field 'rvPastSeasons'");
    view = finder.findRequiredView(source, R.id.lyPastSeasons, "field 'pastSeasonsLayout'");
    target.pastSeasonsLayout = finder.castView(view, R.id.lyPastSeasons, "field 'pastSeasonsLayout'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.noSeasonSeasonList, "field 'rvSeasons'");
    target.rvSeasons = finder.castView(view, R.id.noSeasonSeasonList, "field 'rvSeasons'");
    view = finder.findRequiredView(source, R.id.fb_menu, "method 'onFloatingButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rvPastSeasons = null;
    target.pastSeasonsLayout = null;
    target.progress = null;
    target.rvSeasons = null;
  }
}
