/*
 * Binds the three header buttons and three clickable areas of the timing header, and wires each
 * area's click to the matching holder method, which then notifies the holder's listener. The
 * buttons and their tap areas are separate views: the buttons are reached through getters and
 * carry the selected state, while the areas receive the taps. Unbind clears the six fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class TimingHeaderViewHolder$$ViewBinder<T extends TimingHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sectorAccumulatedButton, "field 'sectorAccumulatedButton'");
    target.sectorAccumulatedButton = finder.castView(view, R.id.sectorAccumulatedButton, "field 'sectorAccumulatedButton'");
    view = finder.findRequiredView(source, R.id.lastLapButton, "field 'lastLapHeaderButton'");
    target.lastLapHeaderButton = finder.castView(view, R.id.lastLapButton, "field 'lastLapHeaderButton'");
    view = finder.findRequiredView(source, R.id.bestLapButton, "field 'bestLapHeaderButton'");
    target.bestLapHeaderButton = finder.castView(view, R.id.bestLapButton, "field 'bestLapHeaderButton'");
    // Each listener captures target, so a tap calls back the holder this bind was made for.
    // DebouncingOnClickListener drops taps that arrive in quick succession after the first.
    view = finder.findRequiredView(source, R.id.sectorAccumulatedClickableView, "field 'sectorAccumulatedClickableView' and method 'onClickSectorAccumulated'");
    target.sectorAccumulatedClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSectorAccumulated();
      }
    });
    view = finder.findRequiredView(source, R.id.lastlapClickableView, "field 'lastLapClickableView' and method 'onClickLastLap'");
    target.lastLapClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickLastLap();
      }
    });
    view = finder.findRequiredView(source, R.id.bestLapClickableView, "field 'bestLapClickableView' and method 'onClickBestLap'");
    target.bestLapClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBestLap();
      }
    });
  }

  /**
   * The click listeners stay attached to the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.sectorAccumulatedButton = null;
    target.lastLapHeaderButton = null;
    target.bestLapHeaderButton = null;
    target.sectorAccumulatedClickableView = null;
    target.lastLapClickableView = null;
    target.bestLapClickableView = null;
  }
}
