/*
 * Connects the video gallery layout to its fragment. bind calls the parent binder, then finds each
 * required view by id, casts it into the target's field and attaches the back handler. unbind
 * calls the parent and nulls the same fields. A missing view, or a view of the wrong type, makes
 * bind fail at that lookup with the quoted description in the message.
 */
package com.talnora.motogp.view.fragment;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class VideoGalleryFragment$$ViewBinder<T extends VideoGalleryFragment> extends LiveDataFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.videos, "field 'videos'");
    target.videos = finder.castView(view, R.id.videos, "field 'videos'");
    view = finder.findRequiredView(source, R.id.days, "field 'days'");
    target.days = finder.castView(view, R.id.days, "field 'days'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.mobile_subtitle, "field 'mobileSubtitle'");
    target.mobileSubtitle = finder.castView(view, R.id.mobile_subtitle, "field 'mobileSubtitle'");
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so the found view is assigned directly with no cast.
    target.line = view;
    // The back button is used only for its click listener and is not stored, which is why unbind
    // does not touch it.
    view = finder.findRequiredView(source, R.id.fb_back, "method 'onClickFabBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFabBack();
      }
    });
  }

  /**
   * Each field assigned in bind is cleared here so the fragment keeps no views after unbinding;
   * the back button's listener stays attached to that view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.progress = null;
    target.videos = null;
    target.days = null;
    target.title = null;
    target.subtitle = null;
    target.mobileSubtitle = null;
    target.flag = null;
    target.line = null;
  }
}
