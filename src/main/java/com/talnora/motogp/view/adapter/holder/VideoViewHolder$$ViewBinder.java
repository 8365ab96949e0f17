/*
 * Binds the thumbnail, title, edits label, duration, date and tags list of a video row, casting
 * each to the holder's field type. Both the thumbnail and the title are wired to clickOnItem, so a
 * tap on either reports the same item. The other four views have no click handling.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class VideoViewHolder$$ViewBinder<T extends VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'clickOnItem'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickOnItem();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'clickOnItem'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickOnItem();
      }
    });
    view = finder.findRequiredView(source, R.id.edits, "field 'edits'");
    target.edits = finder.castView(view, R.id.edits, "field 'edits'");
    view = finder.findRequiredView(source, R.id.duration, "field 'duration'");
    target.duration = finder.castView(view, R.id.duration, "field 'duration'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tags, "field 'tags'");
    // tags is cast to RecyclerView, so the view with this id in the layout must be one.
    target.tags = finder.castView(view, R.id.tags, "field 'tags'");
  }

  /**
   * Clears all six fields; the click listeners on image and title remain set on the views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.edits = null;
    target.duration = null;
    target.date = null;
    target.tags = null;
  }
}
