/*
 * Connects the views of one live-standings row to the fields of a LiveStandingViewHolder and sends
 * taps on nine of those views to its clickOnRider method. bind looks up all fifteen ids in the
 * source through ButterKnife's Finder. findRequiredView throws when an id is absent, so the row
 * layout must contain every one of them. Fields declared with a narrower type than View also pass
 * through castView. unbind must stay in step with bind and clear the same fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class LiveStandingViewHolder$$ViewBinder<T extends LiveStandingViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for each lookup. Each quoted description names the field and the
   * handler, so a missing-view error says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tableRiderRowLayout, "field 'tableRiderRowLayout' and method 'clickOnRider'");
    holder.tableRiderRowLayout = view;
    // DebouncingOnClickListener holds back a second tap that arrives before it re-enables itself,
    // so a quick double tap does not call clickOnRider twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.tableRiderRowContentLayout, "field 'tableRiderRowContentLayout' and method 'clickOnRider'");
    holder.tableRiderRowContentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.tableRiderCell, "field 'tableRiderCell' and method 'clickOnRider'");
    holder.tableRiderCell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.gapToPreviousCell, "field 'gapToPreviousCell'");
    holder.gapToPreviousCell = view;
    view = finder.findRequiredView(source, R.id.gapToPreviousTime, "field 'gapToPreviousTime'");
    // gapToPreviousTime is a TextView in the holder, so castView checks the type and throws with
    // this description if the layout uses another widget. Plain View fields such as
    // gapToPreviousCell skip this step.
    holder.gapToPreviousTime = finder.castView(view, R.id.gapToPreviousTime, "field 'gapToPreviousTime'");
    view = finder.findRequiredView(source, R.id.speedCell, "field 'speedCell' and method 'clickOnRider'");
    holder.speedCell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.lapCell, "field 'lapCell' and method 'clickOnRider'");
    holder.lapCell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.timeCell, "field 'timeCell'");
    holder.timeCell = view;
    view = finder.findRequiredView(source, R.id.lapTime, "field 'lapTime'");
    holder.lapTime = finder.castView(view, R.id.lapTime, "field 'lapTime'");
    view = finder.findRequiredView(source, R.id.lapSpeedCell, "field 'lapSpeedCell' and method 'clickOnRider'");
    holder.lapSpeedCell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    // The layout id tableRiderCellSelection is stored in the field selectionBorder. The
    // description uses the field name, not the id.
    view = finder.findRequiredView(source, R.id.tableRiderCellSelection, "field 'selectionBorder' and method 'clickOnRider'");
    holder.selectionBorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.riderNumber, "field 'riderNumber' and method 'clickOnRider'");
    // The cast description leaves out the handler because the cast concerns only the field. The
    // click listener below is still attached to the same view.
    holder.riderNumber = finder.castView(view, R.id.riderNumber, "field 'riderNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    view = finder.findRequiredView(source, R.id.riderNameLayout, "field 'riderNameLayout' and method 'clickOnRider'");
    holder.riderNameLayout = finder.castView(view, R.id.riderNameLayout, "field 'riderNameLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.clickOnRider();
      }
    });
    // Both line views are bound without a click handler, matching their absence from
    // clickOnRider's @OnClick list.
    view = finder.findRequiredView(source, R.id.bestLapLine, "field 'bestLapLine'");
    holder.bestLapLine = view;
    view = finder.findRequiredView(source, R.id.betterLapLine, "field 'betterLapLine'");
    holder.betterLapLine = view;
  }

  /**
   * Clears every field that bind set, in the same order, so the holder no longer keeps the row's
   * views. The click listeners added in bind stay on the views.
   */
  @Override public void unbind(T holder) {
    holder.tableRiderRowLayout = null;
    holder.tableRiderRowContentLayout = null;
    holder.tableRiderCell = null;
    holder.gapToPreviousCell = null;
    holder.gapToPreviousTime = null;
    holder.speedCell = null;
    holder.lapCell = null;
    holder.timeCell = null;
    holder.lapTime = null;
    holder.lapSpeedCell = null;
    holder.selectionBorder = null;
    holder.riderNumber = null;
    holder.riderNameLayout = null;
    holder.bestLapLine = null;
    holder.betterLapLine = null;
  }
}
