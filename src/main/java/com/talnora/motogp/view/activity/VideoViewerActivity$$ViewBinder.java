/*
 * Looks up the four views the video viewer uses in the given source by id and casts each into the
 * matching package-private field of the activity. unbind nulls the same four fields so the
 * activity stops holding those views. Each lookup is required, so a layout lacking one of these
 * ids fails while binding instead of leaving a null field.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class VideoViewerActivity$$ViewBinder<T extends VideoViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only to build the error message when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.videoPlayer, "field 'videoPlayerView'");
    target.videoPlayerView = finder.castView(view, R.id.videoPlayer, "field 'videoPlayerView'");
    view = finder.findRequiredView(source, R.id.relatedView, "field 'relatedView'");
    target.relatedView = finder.castView(view, R.id.relatedView, "field 'relatedView'");
    view = finder.findRequiredView(source, R.id.videoGalleryFinishView, "field 'videoGalleryFinishView'");
    target.videoGalleryFinishView = finder.castView(view, R.id.videoGalleryFinishView, "field 'videoGalleryFinishView'");
  }

  @Override
  public void unbind(T target) {
    target.loading = null;
    target.videoPlayerView = null;
    target.relatedView = null;
    target.videoGalleryFinishView = null;
  }
}
