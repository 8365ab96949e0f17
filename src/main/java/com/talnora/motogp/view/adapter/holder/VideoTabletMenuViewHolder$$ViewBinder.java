/*
 * Binds the row layout and label of a tablet video menu row. The row layout gets a click listener
 * that calls onMenuItemClicked on the holder, and unbind clears both fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class VideoTabletMenuViewHolder$$ViewBinder<T extends VideoTabletMenuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoTabletMenuRowLayout, "field 'layout' and method 'onMenuItemClicked'");
    target.layout = finder.castView(view, R.id.videoTabletMenuRowLayout, "field 'layout'");
    // Taps that arrive in quick succession after the first are dropped by the debouncing listener.
    // Only the row layout is clickable here; the label gets no handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMenuItemClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.videoTabletMenuText, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.videoTabletMenuText, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.tvName = null;
  }
}
