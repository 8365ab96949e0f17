/*
 * Binds the close icon and race label of a ProfileRaceItemViewHolder and makes taps on the close
 * icon call onRemoveItemClick. Both views are required, so binding throws if either id is missing.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class ProfileRaceItemViewHolder$$ViewBinder<T extends ProfileRaceItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_race_item_close_ic, "field 'closeIcon' and method 'onRemoveItemClick'");
    target.closeIcon = finder.castView(view, R.id.profile_race_item_close_ic, "field 'closeIcon'");
    // The listener goes on the view just stored in closeIcon. It has to be attached here, before
    // the view variable is reused for the label lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onRemoveItemClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_race_item_label, "field 'raceLabel'");
    target.raceLabel = finder.castView(view, R.id.profile_race_item_label, "field 'raceLabel'");
  }

  @Override public void unbind(T target) {
    target.closeIcon = null;
    target.raceLabel = null;
  }
}
