/*
 * Holds the title, position header and separator views of an intermediate header row. The
 * constructor fills all three through ButterKnife, so they are usable as soon as the holder
 * exists.
 */
package com.talnora.motogp.view.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class StandingIntermediateHeaderViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.intermediatePositionHeader)
    TextView intermediatePositionHeader;

    @Bind(R.id.intermediateHeaderTitle)
    TextView headerTitle;

    @Bind(R.id.intermediatePositionHeaderSeparator)
    View intermediatePositionHeaderSeparator;

    public StandingIntermediateHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
