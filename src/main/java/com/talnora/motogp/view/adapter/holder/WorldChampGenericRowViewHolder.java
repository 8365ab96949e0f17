/*
 * Holds the views of one generic world championship row for a RecyclerView adapter, which reads
 * them through the getters to fill in position, points and title. The constructor fills the
 * annotated fields once per row through ButterKnife, which runs the matching $$ViewBinder.
 */
package com.talnora.motogp.view.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class WorldChampGenericRowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private rather than private so the binder in this package can assign them
     * directly.
     */
    @Bind(R.id.worldchamp_generic_position)
    TextView tvPosition;

    @Bind(R.id.worldchamp_generic_points)
    TextView tvPoints;

    @Bind(R.id.worldchamp_points_label)
    TextView tvPointsLabel;

    @Bind(R.id.worldchamp_generic_title)
    TextView tvText;

    @Bind(R.id.worlchampo_position_container)
    FrameLayout positionFrame;

    @Bind(R.id.content)
    LinearLayout content;

    @Bind(R.id.worldchamp_points_ly)
    RelativeLayout pointsLayout;

    public WorldChampGenericRowViewHolder(View itemView) {
        super(itemView);
        // Every binding here is required, so an itemView missing any of the seven ids makes this
        // constructor fail.
        ButterKnife.bind(this, itemView);
    }

    public LinearLayout getContent() {
        return content;
    }

    public FrameLayout getPositionFrame() {
        return positionFrame;
    }

    public RelativeLayout getPointsLayout() {
        return pointsLayout;
    }

    public TextView getTvPosition() {
        return tvPosition;
    }

    public TextView getTvPoints() {
        return tvPoints;
    }

    public TextView getTvText() {
        return tvText;
    }
}
