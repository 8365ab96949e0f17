/*
 * Connects LatestGalleriesViewHolder to its layout for ButterKnife. bind looks up the title text
 * and the gallery list by id and casts them into the holder's fields. It also sends taps on the
 * title row to onSectionTitleClick, and unbind later nulls both fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class LatestGalleriesViewHolder$$ViewBinder<T extends LatestGalleriesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_photos_latest_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_photos_latest_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_photos_latest_galleries, "field 'rvLatestGalleries'");
    target.rvLatestGalleries = finder.castView(view, R.id.rv_photos_latest_galleries, "field 'rvLatestGalleries'");
    view = finder.findRequiredView(source, R.id.ly_photos_latest_title, "method 'onSectionTitleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSectionTitleClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvLatestGalleries = null;
  }
}
