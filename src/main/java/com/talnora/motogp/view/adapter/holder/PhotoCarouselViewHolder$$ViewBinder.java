/*
 * Binds the carousel image to the holder's photo field and routes taps on that image to
 * onImageClicked. Unbind drops only the field reference, so the click listener stays on the view.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class PhotoCarouselViewHolder$$ViewBinder<T extends PhotoCarouselViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required, so a layout without photoCarouselImage makes binding throw instead
    // of leaving photo null.
    view = finder.findRequiredView(source, R.id.photoCarouselImage, "field 'photo' and method 'onImageClicked'");
    target.photo = finder.castView(view, R.id.photoCarouselImage, "field 'photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onImageClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.photo = null;
  }
}
