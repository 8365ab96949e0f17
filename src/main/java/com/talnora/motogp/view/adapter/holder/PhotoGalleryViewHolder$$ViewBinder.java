/*
 * Wires a PhotoGalleryViewHolder to its layout. Three required views are cast into the image,
 * photo-count and title fields, and the gallery root gets a debounced click listener that calls
 * onItemClick. No field holds the root view because it is looked up only for the listener, so
 * unbind clears just the three fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class PhotoGalleryViewHolder$$ViewBinder<T extends PhotoGalleryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_gallery_photo, "field 'ivGalleryPhoto'");
    target.ivGalleryPhoto = finder.castView(view, R.id.iv_gallery_photo, "field 'ivGalleryPhoto'");
    view = finder.findRequiredView(source, R.id.tv_gallery_number_of_photos, "field 'tvNumberOfPhotos'");
    target.tvNumberOfPhotos = finder.castView(view, R.id.tv_gallery_number_of_photos, "field 'tvNumberOfPhotos'");
    // castView checks the type here. Because tvGalleryTitle is declared as
    // TextViewAsPicassoTarget, the view with this id must be that widget or binding fails with
    // this description.
    view = finder.findRequiredView(source, R.id.tv_gallery_title, "field 'tvGalleryTitle'");
    target.tvGalleryTitle = finder.castView(view, R.id.tv_gallery_title, "field 'tvGalleryTitle'");
    view = finder.findRequiredView(source, R.id.ly_gallery_root, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onItemClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivGalleryPhoto = null;
    target.tvNumberOfPhotos = null;
    target.tvGalleryTitle = null;
  }
}
