/*
 * Finds the spinner label by id, casts it to the holder's TextView field, and nulls that field on
 * unbind. A missing id or a view of another type fails at bind time.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class VideoSpinnerViewHolder$$ViewBinder<T extends VideoSpinnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoActionBarSpinnerText, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.videoActionBarSpinnerText, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
