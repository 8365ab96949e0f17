/*
 * Binds the eight display views of a RiderGridItemViewHolder and attaches a debounced click
 * listener to the rider card that calls onRiderItemClick. Every lookup is required, so a layout
 * missing any of these ids makes binding throw with the quoted field description. The card is
 * looked up only for its listener and has no field, which is why unbind clears eight fields and
 * leaves the card's listener in place.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class RiderGridItemViewHolder$$ViewBinder<T extends RiderGridItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rider_image, "field 'riderImage'");
    target.riderImage = finder.castView(view, R.id.rider_image, "field 'riderImage'");
    view = finder.findRequiredView(source, R.id.rider_dorsal_image, "field 'riderDorsalImage'");
    target.riderDorsalImage = finder.castView(view, R.id.rider_dorsal_image, "field 'riderDorsalImage'");
    view = finder.findRequiredView(source, R.id.rider_nation_flag, "field 'riderNationFlag'");
    target.riderNationFlag = finder.castView(view, R.id.rider_nation_flag, "field 'riderNationFlag'");
    view = finder.findRequiredView(source, R.id.tv_rider_item_name, "field 'riderName'");
    target.riderName = finder.castView(view, R.id.tv_rider_item_name, "field 'riderName'");
    view = finder.findRequiredView(source, R.id.tv_rider_item_surname, "field 'riderSurname'");
    target.riderSurname = finder.castView(view, R.id.tv_rider_item_surname, "field 'riderSurname'");
    view = finder.findRequiredView(source, R.id.tv_rider_item_team_name, "field 'riderTeam'");
    target.riderTeam = finder.castView(view, R.id.tv_rider_item_team_name, "field 'riderTeam'");
    view = finder.findRequiredView(source, R.id.tv_rider_item_bike, "field 'riderBike'");
    target.riderBike = finder.castView(view, R.id.tv_rider_item_bike, "field 'riderBike'");
    view = finder.findRequiredView(source, R.id.rider_item_team_color, "field 'riderTeamColor'");
    // riderTeamColor is declared as a plain View, so no cast is needed and any view type with this
    // id fits.
    target.riderTeamColor = view;
    view = finder.findRequiredView(source, R.id.rider_item_card, "method 'onRiderItemClick'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has finished dispatching, so a quick double tap does not run onRiderItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onRiderItemClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.riderImage = null;
    target.riderDorsalImage = null;
    target.riderNationFlag = null;
    target.riderName = null;
    target.riderSurname = null;
    target.riderTeam = null;
    target.riderBike = null;
    target.riderTeamColor = null;
  }
}
