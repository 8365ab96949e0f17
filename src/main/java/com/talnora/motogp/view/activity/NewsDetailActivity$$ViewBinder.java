/*
 * Generated binder for NewsDetailActivity: bind fills four view fields and wires four buttons to
 * the activity's click methods. Each required lookup fails if its view is missing, and each
 * castView fails if the type differs. Clicks go through DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind clears the four fields but leaves the listeners on the views.
 */
package com.talnora.motogp.view.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

// Generated code from Butter Knife. Do not modify!
public class NewsDetailActivity$$ViewBinder<T extends com.talnora.motogp.view.activity.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The WebView is bound from R.id.videos even though the field is newsDetailWb.
    view = (View) finder.findRequiredView(source, R.id.videos, "field 'newsDetailWb'");
    target.newsDetailWb = (WebView) finder.castView(view, R.id.videos, "field 'newsDetailWb'");
    // The same lookup serves both the field and the click listener, so one view carries both.
    view = (View) finder.findRequiredView(source, R.id.fb_video, "field 'fabVideo' and method 'onLiveVideoClick'");
    target.fabVideo = (FloatingActionButton) finder.castView(view, R.id.fb_video, "field 'fabVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveVideoClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fb_video360, "field 'fabVideo360' and method 'onLiveVideo360Click'");
    target.fabVideo360 = (FloatingActionButton) finder.castView(view, R.id.fb_video360, "field 'fabVideo360'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveVideo360Click();
      }
    });
    // fb_timing is stored as fabTiming and its clicks call onWelroLixClick.
    view = (View) finder.findRequiredView(source, R.id.fb_timing, "field 'fabTiming' and method 'onWelroLixClick'");
    target.fabTiming = (FloatingActionButton) finder.castView(view, R.id.fb_timing, "field 'fabTiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelroLixClick();
      }
    });
    // fb_back has only a click binding, so no field holds it and unbind has nothing to clear for
    // it.
    view = (View) finder.findRequiredView(source, R.id.fb_back, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.newsDetailWb = null;
    target.fabVideo = null;
    target.fabVideo360 = null;
    target.fabTiming = null;
  }
}
