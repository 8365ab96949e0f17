/*
 * Binds the seven cells of a results row (position, name, bike, flag, nation short name, time and
 * gap) and sets them back to null on unbind. Each lookup is required, and castView checks that the
 * found view matches the field's declared type. A missing id or a mismatched widget therefore
 * makes binding throw with the quoted field description. This row has no click handling.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class RiderResultsHolder$$ViewBinder<T extends RiderResultsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.results_rider_position, "field 'riderPosition'");
    target.riderPosition = finder.castView(view, R.id.results_rider_position, "field 'riderPosition'");
    view = finder.findRequiredView(source, R.id.results_rider_name, "field 'riderName'");
    target.riderName = finder.castView(view, R.id.results_rider_name, "field 'riderName'");
    view = finder.findRequiredView(source, R.id.results_rider_bike, "field 'riderBike'");
    target.riderBike = finder.castView(view, R.id.results_rider_bike, "field 'riderBike'");
    // nationFlag is the only ImageView among these fields, so the cast fails if the layout puts
    // any other kind of widget under results_nation_flag.
    view = finder.findRequiredView(source, R.id.results_nation_flag, "field 'nationFlag'");
    target.nationFlag = finder.castView(view, R.id.results_nation_flag, "field 'nationFlag'");
    view = finder.findRequiredView(source, R.id.results_nation_short_name, "field 'nationShortName'");
    target.nationShortName = finder.castView(view, R.id.results_nation_short_name, "field 'nationShortName'");
    view = finder.findRequiredView(source, R.id.results_time, "field 'time'");
    target.time = finder.castView(view, R.id.results_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.results_gap, "field 'gapTime'");
    target.gapTime = finder.castView(view, R.id.results_gap, "field 'gapTime'");
  }

  @Override public void unbind(T target) {
    target.riderPosition = null;
    target.riderName = null;
    target.riderBike = null;
    target.nationFlag = null;
    target.nationShortName = null;
    target.time = null;
    target.gapTime = null;
  }
}
