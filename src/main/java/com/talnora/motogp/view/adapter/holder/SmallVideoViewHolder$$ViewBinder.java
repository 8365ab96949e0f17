/*
 * Connects a SmallVideoViewHolder to its views. bind finds the edits layout, video image, edits
 * text and title text by id and casts each to its field type, with no click handling. unbind nulls
 * the four fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class SmallVideoViewHolder$$ViewBinder<T extends com.talnora.motogp.view.adapter.holder.SmallVideoViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.videoImageEditsLayout, "field 'editsImageLayout'");
        // The field only needs a ViewGroup, so any container type at videoImageEditsLayout passes
        // the cast.
        target.editsImageLayout = finder.castView(view, R.id.videoImageEditsLayout, "field 'editsImageLayout'");
        view = finder.findRequiredView(source, R.id.videoImage, "field 'videoImage'");
        target.videoImage = finder.castView(view, R.id.videoImage, "field 'videoImage'");
        view = finder.findRequiredView(source, R.id.videoEdits, "field 'videoEdits'");
        target.videoEdits = finder.castView(view, R.id.videoEdits, "field 'videoEdits'");
        view = finder.findRequiredView(source, R.id.videoTitleText, "field 'videoTitle'");
        target.videoTitle = finder.castView(view, R.id.videoTitleText, "field 'videoTitle'");
    }

    @Override
    public void unbind(T target) {
        target.editsImageLayout = null;
        target.videoImage = null;
        target.videoEdits = null;
        target.videoTitle = null;
    }
}
