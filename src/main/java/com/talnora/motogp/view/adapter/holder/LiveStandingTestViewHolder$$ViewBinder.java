/*
 * Binds LiveStandingTestViewHolder to its row layout. bind fills eleven fields by id, casting the
 * text and image views and storing the containers as plain Views; no click handlers are attached.
 * unbind nulls the same eleven fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class LiveStandingTestViewHolder$$ViewBinder<T extends LiveStandingTestViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Several fields come from ids with other names, e.g. riderPosition from testPosition,
    // riderTeam from intermediateTimeText and gapFirst from speed; a missing view is reported by
    // field name.
    view = finder.findRequiredView(source, R.id.testPosition, "field 'riderPosition'");
    target.riderPosition = finder.castView(view, R.id.testPosition, "field 'riderPosition'");
    view = finder.findRequiredView(source, R.id.testRiderName, "field 'riderName'");
    target.riderName = finder.castView(view, R.id.testRiderName, "field 'riderName'");
    // Containers are stored uncast because the holder finds the text views inside them itself.
    target.gapPreviousLayout = finder.findRequiredView(source, R.id.testGapPrevious, "field 'gapPreviousLayout'");
    target.lapLayout = finder.findRequiredView(source, R.id.testLap, "field 'lapLayout'");
    view = finder.findRequiredView(source, R.id.testRiderNumber, "field 'riderNumber'");
    target.riderNumber = finder.castView(view, R.id.testRiderNumber, "field 'riderNumber'");
    target.riderTeamColor = finder.findRequiredView(source, R.id.testTeamColor, "field 'riderTeamColor'");
    target.bestLapLayout = finder.findRequiredView(source, R.id.testBestLap, "field 'bestLapLayout'");
    target.lastLapTimeLayout = finder.findRequiredView(source, R.id.testLastLapTime, "field 'lastLapTimeLayout'");
    target.fastestLine = finder.findRequiredView(source, R.id.bestLapLine, "field 'fastestLine'");
    view = finder.findRequiredView(source, R.id.intermediateTimeText, "field 'riderTeam'");
    target.riderTeam = finder.castView(view, R.id.intermediateTimeText, "field 'riderTeam'");
    view = finder.findRequiredView(source, R.id.speed, "field 'gapFirst'");
    target.gapFirst = finder.castView(view, R.id.speed, "field 'gapFirst'");
  }

  @Override public void unbind(T target) {
    target.riderPosition = null;
    target.riderName = null;
    target.gapPreviousLayout = null;
    target.lapLayout = null;
    target.riderNumber = null;
    target.riderTeamColor = null;
    target.bestLapLayout = null;
    target.lastLapTimeLayout = null;
    target.fastestLine = null;
    target.riderTeam = null;
    target.gapFirst = null;
  }
}
