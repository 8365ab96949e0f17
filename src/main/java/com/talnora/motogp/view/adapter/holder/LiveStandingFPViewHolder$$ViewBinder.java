/*
 * Binds LiveStandingFPViewHolder to a rider row. bind stores thirteen fields: the position,
 * number, name layout, selection border, the Q, lap, gap and speed cells, and the two lap lines.
 * It routes taps on six areas of the row to clickOnRider, and unbind nulls the thirteen stored
 * fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class LiveStandingFPViewHolder$$ViewBinder<T extends LiveStandingFPViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.riderPosition, "field 'riderPosition'");
    target.riderPosition = finder.castView(view, R.id.riderPosition, "field 'riderPosition'");
    // tableRiderCell is both stored and clickable; it is kept as a plain View because the holder
    // later searches inside it for the name, pit lane, info image and team colour views.
    view = finder.findRequiredView(source, R.id.tableRiderCell, "field 'tableRiderCell' and method 'clickOnRider'");
    target.tableRiderCell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickOnRider();
      }
    });
    // These cells are stored as plain Views with no cast; the holder looks up their inner text
    // views itself.
    target.fpQCell = finder.findRequiredView(source, R.id.fpQCell, "field 'fpQCell'");
    target.fpBestLapCell = finder.findRequiredView(source, R.id.fpBestLapCell, "field 'fpBestLapCell'");
    target.fpLapCell = finder.findRequiredView(source, R.id.fpLapCell, "field 'fpLapCell'");
    target.fpGapToPreviousCell = finder.findRequiredView(source, R.id.fpGapToPreviousCell, "field 'fpGapToPreviousCell'");
    target.fpGapFirstCell = finder.findRequiredView(source, R.id.fpGapFirstCell, "field 'fpGapFirstCell'");
    target.fpSpeedCell = finder.findRequiredView(source, R.id.fpSpeedCell, "field 'fpSpeedCell'");
    view = finder.findRequiredView(source, R.id.riderNumber, "field 'riderNumber' and method 'clickOnRider'");
    target.riderNumber = finder.castView(view, R.id.riderNumber, "field 'riderNumber'");
    // Each area gets its own DebouncingOnClickListener, and every one calls clickOnRider, so a tap
    // on any of them reports the same row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.riderNameLayout, "field 'riderNameLayout' and method 'clickOnRider'");
    target.riderNameLayout = finder.castView(view, R.id.riderNameLayout, "field 'riderNameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickOnRider();
      }
    });
    // The field selectionBorder is bound from the id tableRiderCellSelection, and a missing view
    // is reported under the field name.
    view = finder.findRequiredView(source, R.id.tableRiderCellSelection, "field 'selectionBorder' and method 'clickOnRider'");
    target.selectionBorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickOnRider();
      }
    });
    target.bestLapLine = finder.findRequiredView(source, R.id.fpBestLapLine, "field 'bestLapLine'");
    target.betterLapLine = finder.findRequiredView(source, R.id.fpBetterLapLine, "field 'betterLapLine'");
    // The row layout and its content layout get the same handler but are not stored, so unbind
    // leaves them alone.
    view = finder.findRequiredView(source, R.id.tableRiderRowLayout, "method 'clickOnRider'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.tableRiderRowContentLayout, "method 'clickOnRider'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickOnRider();
      }
    });
  }

  @Override public void unbind(T target) {
    target.riderPosition = null;
    target.tableRiderCell = null;
    target.fpQCell = null;
    target.fpBestLapCell = null;
    target.fpLapCell = null;
    target.fpGapToPreviousCell = null;
    target.fpGapFirstCell = null;
    target.fpSpeedCell = null;
    target.riderNumber = null;
    target.riderNameLayout = null;
    target.selectionBorder = null;
    target.bestLapLine = null;
    target.betterLapLine = null;
  }
}
