/*
 * Holds the views of one best-of video cell in a RecyclerView and reports taps on the cell to an
 * ItemClickListener. The constructor binds the annotated fields through ButterKnife. Fields marked
 * @Nullable stay null in layouts without those views, so callers of their getters must check for
 * null. A tap on the root runs onVideoClicked, which passes the value of e() to the listener if
 * one was set.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

public class BestOfVideoViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.videoImage)
    ImageView videoImage;

    @Bind(R.id.videoImageEditsLayout)
    ViewGroup editsImageLayout;

    @Bind(R.id.videoEdits)
    TextView videoEdits;

    @Nullable
    @Bind(R.id.videoDurationText)
    TextView durationText;

    @Bind(R.id.videoTitleText)
    TextView videoTitle;

    @Nullable
    @Bind(R.id.videoDateText)
    TextView dateText;

    @Nullable
    @Bind(R.id.videoTagsText)
    TextView videoTags;

    @Nullable
    @Bind(R.id.videoDescriptionText)
    TextView videoDescription;

    /**
     * Set after construction through setListener; until then, taps are ignored.
     */
    private ItemClickListener listener;

    public BestOfVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.videoBigCellRootLayout)
    public void onVideoClicked() {
        // A tap that arrives before a listener is set, or after it is set to null, is dropped
        // without effect.
        if (listener != null) {
            listener.onItemClicked(e());
        }
    }

    public ImageView getVideoImage() {
        return videoImage;
    }

    public TextView getVideoEdits() {
        return videoEdits;
    }

    public TextView getVideoTitle() {
        return videoTitle;
    }

    public TextView getDurationText() {
        return durationText;
    }

    public TextView getDateText() {
        return dateText;
    }

    public TextView getVideoTags() {
        return videoTags;
    }

    public TextView getVideoDescription() {
        return videoDescription;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
