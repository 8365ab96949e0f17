/*
 * Fills VideoGalleryActivity's toolbar and menu fields from the video_toolbar and menu views. Both
 * are required, so a missing view fails the bind, and both fields are set back to null on unbind.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.menu.MotoGpMenu;
import com.talnora.motogp.view.toolbar.VideoPassToolbar;

public class VideoGalleryActivity$$ViewBinder<T extends VideoGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.video_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.menu = null;
  }
}
