/*
 * Binds the required progress view and photo of a PhotoPagerViewHolder, and sets both fields back
 * to null on unbind.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class PhotoPagerViewHolder$$ViewBinder<T extends PhotoPagerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_gallerydet_photo, "field 'progressBar'");
    // The progressBar field is a plain View, so it is assigned without castView and any view type
    // with this id is accepted.
    target.progressBar = view;
    view = finder.findRequiredView(source, R.id.iv_gallerydet_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_gallerydet_photo, "field 'ivPhoto'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
    target.ivPhoto = null;
  }
}
