/*
 * Binds LiveStandingFPHeaderViewHolder to its header layout. bind fills the five view fields by id
 * and attaches a click handler to four clickable areas: sector/accumulated, current lap, last lap
 * and best lap. Each handler calls the matching holder method, and unbind clears the five fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class LiveStandingFPHeaderViewHolder$$ViewBinder<T extends LiveStandingFPHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sectorAccumulatedButton, "field 'sectorAccumulatedButton'");
    target.sectorAccumulatedButton = finder.castView(view, R.id.sectorAccumulatedButton, "field 'sectorAccumulatedButton'");
    // This view is both stored and made clickable; it is the only clickable area the holder keeps,
    // so that setSectorClickableWidth can resize it later.
    view = finder.findRequiredView(source, R.id.sectorAccumulatedClickableView, "field 'sectorAccumulatedClickableView' and method 'onClickSectorAccumulated'");
    target.sectorAccumulatedClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSectorAccumulated();
      }
    });
    // Each lap label is cast to Button through castView, which fails with the quoted description
    // if the view under that id is of another type.
    view = finder.findRequiredView(source, R.id.currentLapLabel, "field 'currentLapButton'");
    target.currentLapButton = finder.castView(view, R.id.currentLapLabel, "field 'currentLapButton'");
    view = finder.findRequiredView(source, R.id.lastLapLabel, "field 'lastLapButton'");
    target.lastLapButton = finder.castView(view, R.id.lastLapLabel, "field 'lastLapButton'");
    view = finder.findRequiredView(source, R.id.bestLapLabel, "field 'bestLapButton'");
    target.bestLapButton = finder.castView(view, R.id.bestLapLabel, "field 'bestLapButton'");
    // The clickable view for each lap is looked up only to attach a listener and is not stored, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.currentLapClickableView, "method 'onClickCurrentLap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickCurrentLap();
      }
    });
    view = finder.findRequiredView(source, R.id.lastLapClickableView, "method 'onClickLastLap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickLastLap();
      }
    });
    view = finder.findRequiredView(source, R.id.bestLapClickableView, "method 'onClickBestLap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBestLap();
      }
    });
  }

  /**
   * Only the stored fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.sectorAccumulatedButton = null;
    target.sectorAccumulatedClickableView = null;
    target.currentLapButton = null;
    target.lastLapButton = null;
    target.bestLapButton = null;
  }
}
