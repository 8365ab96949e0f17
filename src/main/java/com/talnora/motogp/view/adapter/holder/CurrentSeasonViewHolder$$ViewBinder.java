/*
 * Binds a CurrentSeasonViewHolder's flag image, event name, gallery text and horizontal
 * RecyclerView. Each view is looked up as optional, so any one of them is left null when the
 * layout lacks it. No click listeners are attached, and unbind clears all four fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class CurrentSeasonViewHolder$$ViewBinder<T extends CurrentSeasonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.current_season_flag_image, null);
    target.circuitFlag = finder.castView(view, R.id.current_season_flag_image, "field 'circuitFlag'");
    view = finder.findOptionalView(source, R.id.current_season_event_name, null);
    target.eventName = finder.castView(view, R.id.current_season_event_name, "field 'eventName'");
    view = finder.findOptionalView(source, R.id.tvCurrentSeasonViewGallery, null);
    target.viewGallery = finder.castView(view, R.id.tvCurrentSeasonViewGallery, "field 'viewGallery'");
    // castView is still called when the lookup found nothing; it keeps the null, so the field
    // becomes null instead of binding failing.
    view = finder.findOptionalView(source, R.id.rvCurrentSeasonsHorz, null);
    target.rvCurrentSeasonHorz = finder.castView(view, R.id.rvCurrentSeasonsHorz, "field 'rvCurrentSeasonHorz'");
  }

  @Override public void unbind(T target) {
    target.circuitFlag = null;
    target.eventName = null;
    target.viewGallery = null;
    target.rvCurrentSeasonHorz = null;
  }
}
