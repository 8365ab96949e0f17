/*
 * Binds a GalleryViewHolder's nested RecyclerView and its two text views, all required, with no
 * click handling; unbind nulls the three fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class GalleryViewHolder$$ViewBinder<T extends GalleryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Casting to the field type makes binding fail if the gallery id is not a RecyclerView in the
    // layout.
    target.rvGalleries = finder.castView((View) finder.findRequiredView(source, R.id.gallery, "field 'rvGalleries'"), R.id.gallery, "field 'rvGalleries'");
    target.gallerySubtypeText = finder.castView((View) finder.findRequiredView(source, R.id.videoGallerySubTypeText, "field 'gallerySubtypeText'"), R.id.videoGallerySubTypeText, "field 'gallerySubtypeText'");
    target.viewGallery = finder.castView((View) finder.findRequiredView(source, R.id.videoGalleryViewGallery, "field 'viewGallery'"), R.id.videoGalleryViewGallery, "field 'viewGallery'");
  }

  @Override
  public void unbind(T target) {
    // Clears only the references; the views themselves are left untouched.
    target.rvGalleries = null;
    target.gallerySubtypeText = null;
    target.viewGallery = null;
  }
}
