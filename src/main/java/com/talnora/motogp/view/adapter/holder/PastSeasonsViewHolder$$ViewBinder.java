/*
 * Fills the four view fields of a PastSeasonsViewHolder from its layout and clears them again.
 * ButterKnife.bind on the holder reaches bind here, and unbind sets each field back to null so the
 * holder stops referring to the views.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class PastSeasonsViewHolder$$ViewBinder<T extends PastSeasonsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup in this binder is optional, so a layout without one of these ids leaves that
    // field null instead of failing. Callers of the holder's getters must therefore allow for
    // null.
    view = finder.findOptionalView(source, R.id.past_season_flag_image, null);
    target.circuitFlag = finder.castView(view, R.id.past_season_flag_image, "field 'circuitFlag'");
    view = finder.findOptionalView(source, R.id.past_season_event_name, null);
    target.eventName = finder.castView(view, R.id.past_season_event_name, "field 'eventName'");
    view = finder.findOptionalView(source, R.id.tvPastSeasonsViewGallery, null);
    target.viewGallery = finder.castView(view, R.id.tvPastSeasonsViewGallery, "field 'viewGallery'");
    view = finder.findOptionalView(source, R.id.rvPastSeasonsHorz, null);
    target.rvPastSeasonsHorz = finder.castView(view, R.id.rvPastSeasonsHorz, "field 'rvPastSeasonsHorz'");
  }

  @Override public void unbind(T target) {
    target.circuitFlag = null;
    target.eventName = null;
    target.viewGallery = null;
    target.rvPastSeasonsHorz = null;
  }
}
