/*
 * Row for one video entry. bind copies the entry's image, title, edits label and colour, formatted
 * duration and date, and tags into the views. A tap on the image or title reports a position to
 * the ItemClickListener.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.util.DateFormatter;
import com.talnora.domain.model.video.VideoEntry;
import com.talnora.motogp.fennovex.videopass.VideoPassUtils;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.util.MiscUtils;
import com.talnora.motogp.view.adapter.TagsAdapter;
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.image)
    ImageView image;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.edits)
    TextView edits;

    @Bind(R.id.duration)
    TextView duration;

    @Bind(R.id.date)
    TextView date;

    @Bind(R.id.tags)
    RecyclerView tags;

    private TagsAdapter tagsAdapter;
    private ItemClickListener listener;

    public VideoViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Called for each entry shown in this row. It builds a new TagsAdapter and a new horizontal
     * LinearLayoutManager on every call, so the previous entry's tags are replaced in full.
     */
    public void bind(VideoEntry videoEntry) {

        ImageLoader.loadImage(itemView.getContext(), image, videoEntry.getImageUrl());
        title.setText(videoEntry.getTitle());
        // The value from getEditsColor is resolved through MiscUtils.getColor with the row's
        // context before it becomes the background.
        edits.setBackgroundColor(MiscUtils.getColor(itemView.getContext(), videoEntry.getEditsColor()));
        edits.setText(videoEntry.getEdits());
        // Duration and date go through separate formatters: DateFormatter for the duration and
        // VideoPassUtils for the date.
        duration.setText(DateFormatter.formatDuration(videoEntry.getDuration()));
        date.setText(VideoPassUtils.formatDate(videoEntry.getDate()));

        tagsAdapter = new TagsAdapter();
        tagsAdapter.setTags(videoEntry.getTags());
        tags.setAdapter(tagsAdapter);
        tags.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @OnClick({R.id.image, R.id.title})
    public void clickOnItem() {
        // Falls back to the layout position while the adapter position is not available
        int position = (e() == -1) ? d() : e();
        // With no listener set, the tap is ignored after the position is computed.
        if (listener != null) listener.onItemClick(position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
