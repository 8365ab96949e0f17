/*
 * Binds the season selector layout and its text to a NoSpoilerSeasonViewHolder and sends debounced
 * taps on the layout to onSeasonClick. Both ids are required, so bind throws if either is missing.
 * unbind clears both fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class NoSpoilerSeasonViewHolder$$ViewBinder<T extends NoSpoilerSeasonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seasonSelectorLayout, "field 'layout' and method 'onSeasonClick'");
    // layout is declared as a ViewGroup, so castView checks the found view and throws if it is not
    // one.
    holder.layout = finder.castView(view, R.id.seasonSelectorLayout, "field 'layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        holder.onSeasonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seasonText, "field 'season'");
    holder.season = finder.castView(view, R.id.seasonText, "field 'season'");
  }

  @Override public void unbind(T holder) {
    holder.layout = null;
    holder.season = null;
  }
}
