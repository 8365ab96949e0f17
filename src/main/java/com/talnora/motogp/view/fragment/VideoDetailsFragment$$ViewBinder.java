/*
 * Connects the video details layout to its fragment. bind calls the parent binder first, then
 * finds each required view in the source by resource id, casts it into the matching field of the
 * target, and hooks the play and back buttons to the fragment's click methods. unbind also calls
 * the parent first, then clears the same view fields. bind needs the inflated layout as its
 * source, and unbind is its counterpart that drops the view references.
 */
package com.talnora.motogp.view.fragment;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class VideoDetailsFragment$$ViewBinder<T extends VideoDetailsFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception whose message includes the quoted description when the
    // id is absent. A layout missing any of these views therefore stops binding at that lookup,
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.videoDetailVideoImage, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.videoDetailVideoImage, "field 'videoImage'");
    view = finder.findRequiredView(source, R.id.videoDetailDurationText, "field 'videoDuration'");
    target.videoDuration = finder.castView(view, R.id.videoDetailDurationText, "field 'videoDuration'");
    view = finder.findRequiredView(source, R.id.videoDetailDateText, "field 'videoDate'");
    target.videoDate = finder.castView(view, R.id.videoDetailDateText, "field 'videoDate'");
    view = finder.findRequiredView(source, R.id.videoDetailDescriptionText, "field 'videoDescription'");
    target.videoDescription = finder.castView(view, R.id.videoDetailDescriptionText, "field 'videoDescription'");
    view = finder.findRequiredView(source, R.id.videoDetailTagsText, "field 'videoTags'");
    target.videoTags = finder.castView(view, R.id.videoDetailTagsText, "field 'videoTags'");
    view = finder.findRequiredView(source, R.id.videoDetailTitleText, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.videoDetailTitleText, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.videoDetailEdits, "field 'videoEdits'");
    target.videoEdits = finder.castView(view, R.id.videoDetailEdits, "field 'videoEdits'");
    view = finder.findRequiredView(source, R.id.videoDetailImageLayout, "field 'videoImageLayout'");
    target.videoImageLayout = finder.castView(view, R.id.videoDetailImageLayout, "field 'videoImageLayout'");
    // One lookup serves both the field and the click handler, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.videoDetailPlayVideo, "field 'videoPlay' and method 'playVideo'");
    target.videoPlay = finder.castView(view, R.id.videoDetailPlayVideo, "field 'videoPlay'");
    // The debouncing listener suppresses taps that arrive in quick succession, so a burst of taps
    // calls playVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.playVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.videoDetailTwitterIcon, "field 'twitter'");
    target.twitter = finder.castView(view, R.id.videoDetailTwitterIcon, "field 'twitter'");
    view = finder.findRequiredView(source, R.id.videoDetailGooglePlusIcon, "field 'google'");
    target.google = finder.castView(view, R.id.videoDetailGooglePlusIcon, "field 'google'");
    // fb_back is looked up only to attach a listener and is kept in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fb_back, "method 'onClickFabBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFabBack();
      }
    });
  }

  /**
   * Nulls each view field set in bind so the fragment holds no views once its layout is gone; the
   * two click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.videoImage = null;
    target.videoDuration = null;
    target.videoDate = null;
    target.videoDescription = null;
    target.videoTags = null;
    target.videoTitle = null;
    target.videoEdits = null;
    target.videoImageLayout = null;
    target.videoPlay = null;
    target.progress = null;
    target.twitter = null;
    target.google = null;
  }
}
