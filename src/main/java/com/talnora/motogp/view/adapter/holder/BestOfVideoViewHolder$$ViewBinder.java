/*
 * Connects a BestOfVideoViewHolder to its cell layout. The image, edits count, title and edits
 * layout are required, so binding fails if any is missing. Duration, date, tags and description
 * are looked up as optional and stay null when the layout lacks them. A ButterKnife
 * DebouncingOnClickListener on the cell root forwards taps to onVideoClicked and guards against
 * rapid repeated clicks. unbind clears the eight view fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class BestOfVideoViewHolder$$ViewBinder<T extends BestOfVideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoImage, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.videoImage, "field 'videoImage'");
    view = finder.findRequiredView(source, R.id.videoEdits, "field 'videoEdits'");
    target.videoEdits = finder.castView(view, R.id.videoEdits, "field 'videoEdits'");
    view = finder.findRequiredView(source, R.id.videoTitleText, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.videoTitleText, "field 'videoTitle'");
    // findOptionalView yields null for an absent view and castView keeps that null, so this field
    // and the other optional ones may end up null.
    view = finder.findOptionalView(source, R.id.videoDurationText, null);
    target.durationText = finder.castView(view, R.id.videoDurationText, "field 'durationText'");
    view = finder.findOptionalView(source, R.id.videoDateText, null);
    target.dateText = finder.castView(view, R.id.videoDateText, "field 'dateText'");
    view = finder.findOptionalView(source, R.id.videoTagsText, null);
    target.videoTags = finder.castView(view, R.id.videoTagsText, "field 'videoTags'");
    view = finder.findRequiredView(source, R.id.videoImageEditsLayout, "field 'editsImageLayout'");
    target.editsImageLayout = finder.castView(view, R.id.videoImageEditsLayout, "field 'editsImageLayout'");
    view = finder.findOptionalView(source, R.id.videoDescriptionText, null);
    target.videoDescription = finder.castView(view, R.id.videoDescriptionText, "field 'videoDescription'");
    // The root is looked up only to attach the click listener; it is not stored in any field.
    view = finder.findRequiredView(source, R.id.videoBigCellRootLayout, "method 'onVideoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onVideoClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.videoImage = null;
    target.videoEdits = null;
    target.videoTitle = null;
    target.durationText = null;
    target.dateText = null;
    target.videoTags = null;
    target.editsImageLayout = null;
    target.videoDescription = null;
  }
}
