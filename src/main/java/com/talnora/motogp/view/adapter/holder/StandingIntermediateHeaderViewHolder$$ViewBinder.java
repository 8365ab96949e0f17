/*
 * Looks up the three views of a standings intermediate header row by resource id and stores them
 * in the holder's package-private fields. Unbind clears them again. Bind must run before those
 * fields are read.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class StandingIntermediateHeaderViewHolder$$ViewBinder<T extends StandingIntermediateHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.intermediateHeaderTitle, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.intermediateHeaderTitle, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.intermediatePositionHeader, "field 'intermediatePositionHeader'");
    target.intermediatePositionHeader = finder.castView(view, R.id.intermediatePositionHeader, "field 'intermediatePositionHeader'");
    view = finder.findRequiredView(source, R.id.intermediatePositionHeaderSeparator, "field 'intermediatePositionHeaderSeparator'");
    // The separator is kept as a plain View, so no cast step is applied to it.
    target.intermediatePositionHeaderSeparator = view;
  }

  /**
   * Only the holder's references are dropped; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.headerTitle = null;
    target.intermediatePositionHeader = null;
    target.intermediatePositionHeaderSeparator = null;
  }
}
