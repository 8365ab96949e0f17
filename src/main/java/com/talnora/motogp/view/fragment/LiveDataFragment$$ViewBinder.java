/*
 * Binds the three floating buttons shared by live-data fragments. Each one is looked up as
 * optional, so a layout lacking it leaves that field null and attaches no listener. unbind clears
 * all three fields, and subclass binders call this bind and unbind before their own.
 */
package com.talnora.motogp.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class LiveDataFragment$$ViewBinder<T extends LiveDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.fb_timing, null);
    target.fabTiming = finder.castView(view, R.id.fb_timing, "field 'fabTiming'");
    // The listener is attached only when the button exists, and it forwards the click to the
    // matching @OnClick method on the target.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onWelroLixButtonClicked();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.fb_video, null);
    target.fabVideo = finder.castView(view, R.id.fb_video, "field 'fabVideo'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLiveVideoButtonClicked();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.fb_video360, null);
    target.fabVideo360 = finder.castView(view, R.id.fb_video360, "field 'fabVideo360'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLiveVideo360ButtonClicked();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    target.fabTiming = null;
    target.fabVideo = null;
    target.fabVideo360 = null;
  }
}
