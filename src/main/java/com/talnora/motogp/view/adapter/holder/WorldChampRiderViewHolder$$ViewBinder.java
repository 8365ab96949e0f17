/*
 * Binds and releases the eight views of a rider standings row. Six ids are required and make
 * binding fail when missing. The portrait and dorsal images are looked up as optional, so a row
 * layout may omit either, and the field is then left null. unbind nulls all eight fields in the
 * same order.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class WorldChampRiderViewHolder$$ViewBinder<T extends WorldChampRiderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.worldchamp_rider_position, "field 'riderPosition'");
    target.riderPosition = finder.castView(view, R.id.worldchamp_rider_position, "field 'riderPosition'");
    view = finder.findRequiredView(source, R.id.worldchamp_rider_points, "field 'riderPoints'");
    target.riderPoints = finder.castView(view, R.id.worldchamp_rider_points, "field 'riderPoints'");
    // findOptionalView returns null rather than failing when the id is absent, and castView passes
    // that null through, so riderPortrait is null in layouts without it.
    view = finder.findOptionalView(source, R.id.worldchamp_rider_portrait, null);
    target.riderPortrait = finder.castView(view, R.id.worldchamp_rider_portrait, "field 'riderPortrait'");
    view = finder.findOptionalView(source, R.id.worldchamp_rider_dorsal, null);
    target.riderDorsal = finder.castView(view, R.id.worldchamp_rider_dorsal, "field 'riderDorsal'");
    view = finder.findRequiredView(source, R.id.worldchamp_rider_name, "field 'riderName'");
    target.riderName = finder.castView(view, R.id.worldchamp_rider_name, "field 'riderName'");
    view = finder.findRequiredView(source, R.id.worldchamp_rider_team_name, "field 'riderTeamName'");
    target.riderTeamName = finder.castView(view, R.id.worldchamp_rider_team_name, "field 'riderTeamName'");
    // The flag and short nation name stay required, so each layout variant must include both even
    // when portrait or dorsal is dropped.
    view = finder.findRequiredView(source, R.id.worldchamp_nation_flag, "field 'nationFlag'");
    target.nationFlag = finder.castView(view, R.id.worldchamp_nation_flag, "field 'nationFlag'");
    view = finder.findRequiredView(source, R.id.worldchamp_nation_short_name, "field 'nationShortName'");
    target.nationShortName = finder.castView(view, R.id.worldchamp_nation_short_name, "field 'nationShortName'");
  }

  @Override public void unbind(T target) {
    target.riderPosition = null;
    target.riderPoints = null;
    target.riderPortrait = null;
    target.riderDorsal = null;
    target.riderName = null;
    target.riderTeamName = null;
    target.nationFlag = null;
    target.nationShortName = null;
  }
}
