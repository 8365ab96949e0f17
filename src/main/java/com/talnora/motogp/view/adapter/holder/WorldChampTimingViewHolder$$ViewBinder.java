/*
 * Binds and releases the nine views of a timing row, all of them required. Most are cast to their
 * field's type, but the bike, team and team-colour entries are stored as plain View with no cast,
 * because those fields are declared as View. unbind nulls the nine fields; the two intermediate
 * time fields the holder finds itself are not touched here.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class WorldChampTimingViewHolder$$ViewBinder<T extends WorldChampTimingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.worldChampPosition, "field 'riderPosition'");
    target.riderPosition = finder.castView(view, R.id.worldChampPosition, "field 'riderPosition'");
    view = finder.findRequiredView(source, R.id.worldChampRiderName, "field 'riderName'");
    target.riderName = finder.castView(view, R.id.worldChampRiderName, "field 'riderName'");
    // riderBikeLayout and riderTeamLayout are containers: the holder later searches inside each of
    // them for its intermediate time text.
    view = finder.findRequiredView(source, R.id.worldChampBike, "field 'riderBikeLayout'");
    target.riderBikeLayout = view;
    view = finder.findRequiredView(source, R.id.worldChampTeam, "field 'riderTeamLayout'");
    target.riderTeamLayout = view;
    view = finder.findRequiredView(source, R.id.worldChampArrow, "field 'positionArrow'");
    target.positionArrow = finder.castView(view, R.id.worldChampArrow, "field 'positionArrow'");
    view = finder.findRequiredView(source, R.id.worldChampRiderNumber, "field 'riderNumber'");
    target.riderNumber = finder.castView(view, R.id.worldChampRiderNumber, "field 'riderNumber'");
    view = finder.findRequiredView(source, R.id.worldChampRiderTeamColor, "field 'riderTeamColor'");
    target.riderTeamColor = view;
    // The view with id lastLap is stored in riderPoints and the one with id speed in riderDiff;
    // the description string names the field, not the id, in any error.
    view = finder.findRequiredView(source, R.id.lastLap, "field 'riderPoints'");
    target.riderPoints = finder.castView(view, R.id.lastLap, "field 'riderPoints'");
    view = finder.findRequiredView(source, R.id.speed, "field 'riderDiff'");
    target.riderDiff = finder.castView(view, R.id.speed, "field 'riderDiff'");
  }

  @Override public void unbind(T target) {
    target.riderPosition = null;
    target.riderName = null;
    target.riderBikeLayout = null;
    target.riderTeamLayout = null;
    target.positionArrow = null;
    target.riderNumber = null;
    target.riderTeamColor = null;
    target.riderPoints = null;
    target.riderDiff = null;
  }
}
