/*
 * Binds four views of VideoPlayer360Activity by id into its fields and attaches the
 * controllerVisibility click handler; unbind sets those fields back to null.
 */
package com.talnora.motogp.fennovex.videopass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class VideoPlayer360Activity$$ViewBinder<T extends VideoPlayer360Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.surface_view, "field 'surface'");
    target.surface = finder.castView(view, R.id.surface_view, "field 'surface'");
    view = finder.findRequiredView(source, R.id.playback360, "field 'playerControlView'");
    target.playerControlView = finder.castView(view, R.id.playback360, "field 'playerControlView'");
    view = finder.findRequiredView(source, R.id.visibilityPlayback, "field 'visibilityPlayback' and method 'controllerVisibility'");
    // Stored without castView because the field is a plain View.
    target.visibilityPlayback = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling controllerVisibility.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.controllerVisibility();
      }
    });
    view = finder.findRequiredView(source, R.id.loadingProgressBar, "field 'loadingProgressBar'");
    target.loadingProgressBar = finder.castView(view, R.id.loadingProgressBar, "field 'loadingProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.surface = null;
    target.playerControlView = null;
    target.visibilityPlayback = null;
    target.loadingProgressBar = null;
  }
}
