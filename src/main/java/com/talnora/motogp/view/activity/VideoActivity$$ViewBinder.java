/*
 * Fills VideoActivity's toolbar, tablet menu list and menu fields from their views, then clears
 * all three on unbind.
 */
package com.talnora.motogp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.menu.MotoGpMenu;
import com.talnora.motogp.view.toolbar.VideoPassToolbar;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.video_toolbar, "field 'toolbar'");
    // videoMenuList is looked up as optional, so a layout without it leaves tabletMenuView null
    // instead of failing, while toolbar and menu must exist.
    view = finder.findOptionalView(source, R.id.videoMenuList, null);
    target.tabletMenuView = finder.castView(view, R.id.videoMenuList, "field 'tabletMenuView'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabletMenuView = null;
    target.menu = null;
  }
}
