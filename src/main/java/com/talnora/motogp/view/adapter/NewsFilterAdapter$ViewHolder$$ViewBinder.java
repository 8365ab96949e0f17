/*
 * Binds a NewsFilterAdapter.ViewHolder's value field to the newsExpandedSpinnerText view of a row,
 * and clears it again on unbind. Because it uses findRequiredView, binding fails when a row layout
 * lacks that view.
 */
package com.talnora.motogp.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class NewsFilterAdapter$ViewHolder$$ViewBinder<T extends NewsFilterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newsExpandedSpinnerText, "field 'value'");
    target.value = finder.castView(view, R.id.newsExpandedSpinnerText, "field 'value'");
  }

  @Override public void unbind(T target) {
    target.value = null;
  }
}
