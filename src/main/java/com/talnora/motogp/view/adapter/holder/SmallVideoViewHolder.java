/*
 * Holds the enclosing layout, image, edits text and title of a small video item, filled in by
 * binding during construction.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class SmallVideoViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.videoImageEditsLayout)
    ViewGroup editsImageLayout;
    @Bind(R.id.videoImage)
    ImageView videoImage;
    @Bind(R.id.videoEdits)
    TextView videoEdits;
    @Bind(R.id.videoTitleText)
    TextView videoTitle;

    /**
     * Protected, so only subclasses or classes in this package create it; the binding fills all
     * four fields before any caller can read them.
     */
    protected SmallVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
