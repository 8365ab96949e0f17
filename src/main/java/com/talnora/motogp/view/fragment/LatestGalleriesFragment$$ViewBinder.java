/*
 * Connects a LatestGalleriesFragment to its inflated layout. The parent binder first sets up the
 * optional live-data buttons. This binder then looks up each required view by id, stores it in the
 * matching fragment field and wires the menu button. unbind clears the fields again.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class LatestGalleriesFragment$$ViewBinder<T extends LatestGalleriesFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the LiveDataFragment binding first, so the inherited button fields and listeners exist
    // before this class adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, using the quoted description in its message, when the id is absent,
    // so all six views and the menu button must exist in the layout.
    view = finder.findRequiredView(source, R.id.ly_photos_coordinator, "field 'lyContent'");
    target.lyContent = view;
    view = finder.findRequiredView(source, R.id.ly_photos_topcontent, "field 'lyTopcontent'");
    target.lyTopcontent = view;
    view = finder.findRequiredView(source, R.id.iv_photos_headline, "field 'ivHeadline'");
    target.ivHeadline = finder.castView(view, R.id.iv_photos_headline, "field 'ivHeadline'");
    view = finder.findRequiredView(source, R.id.tv_photos_headline, "field 'tvHeadline'");
    target.tvHeadline = finder.castView(view, R.id.tv_photos_headline, "field 'tvHeadline'");
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'rvPhotos'");
    target.rvPhotos = finder.castView(view, R.id.rv_photos, "field 'rvPhotos'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = view;
    // The menu button is looked up only to attach a listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fb_menu, "method 'onMenuButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lyContent = null;
    target.lyTopcontent = null;
    target.ivHeadline = null;
    target.tvHeadline = null;
    target.rvPhotos = null;
    target.progressBar = null;
  }
}
