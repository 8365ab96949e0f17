/*
 * Uses Butter Knife to bind the event-detail activity's views and clicks. bind looks up each view
 * by id in the source, casts it and stores it in the target's field, then attaches debounced click
 * listeners that call the target's handlers. unbind clears the same field references. The back
 * button gets only a listener and no field.
 */
package com.talnora.motogp.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

// Generated code from Butter Knife. Do not modify!
public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_pager, "field 'eventPager'");
    target.eventPager = finder.castView(view, R.id.event_pager, "field 'eventPager'");
    // The summary list is looked up as optional, so a layout without list_event_summaries leaves
    // the field null instead of failing; the activity only touches it in its tablet code.
    view = finder.findOptionalView(source, R.id.list_event_summaries, null);
    target.listEventSummaries = finder.castView(view, R.id.list_event_summaries, "field 'listEventSummaries'");
    // A required lookup fails when the id is missing, and the description string names the field
    // and method in that failure's message.
    view = finder.findRequiredView(source, R.id.fb_video, "field 'fabVideo' and method 'onLiveVideoClick'");
    target.fabVideo = finder.castView(view, R.id.fb_video, "field 'fabVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLiveVideoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fb_video360, "field 'fabVideo360' and method 'onLiveVideo360Click'");
    target.fabVideo360 = finder.castView(view, R.id.fb_video360, "field 'fabVideo360'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLiveVideo360Click();
      }
    });
    view = finder.findRequiredView(source, R.id.fb_timing, "field 'fabTiming' and method 'onWelroLixClick'");
    target.fabTiming = finder.castView(view, R.id.fb_timing, "field 'fabTiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWelroLixClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fb_back, "method 'onClickFabBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFabBack();
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.eventPager = null;
    target.listEventSummaries = null;
    target.fabVideo = null;
    target.fabVideo360 = null;
    target.fabTiming = null;
  }
}
