/*
 * Looks up the three views a VideoPassToolbar needs by resource id and stores them in its fields,
 * then nulls those fields on unbind.
 */
package com.talnora.motogp.view.toolbar;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class VideoPassToolbar$$ViewBinder<T extends VideoPassToolbar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout lacking any of them fails while binding
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.videoMenuList, "field 'tabletList'");
    target.tabletList = finder.castView(view, R.id.videoMenuList, "field 'tabletList'");
    view = finder.findRequiredView(source, R.id.mobile_list, "field 'mobileList'");
    target.mobileList = finder.castView(view, R.id.mobile_list, "field 'mobileList'");
    view = finder.findRequiredView(source, R.id.filter, "field 'filter'");
    target.filter = finder.castView(view, R.id.filter, "field 'filter'");
  }

  @Override public void unbind(T target) {
    target.tabletList = null;
    target.mobileList = null;
    target.filter = null;
  }
}
