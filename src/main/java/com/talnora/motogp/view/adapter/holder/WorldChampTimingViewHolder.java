/*
 * Holds the views of one timing row: position, name, arrow, number image, team colour strip, two
 * text values and two intermediate time texts. ButterKnife fills the annotated fields in the
 * constructor. After that, the two intermediate texts are found inside the bike and team
 * sublayouts. Adapters read everything through getters.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class WorldChampTimingViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.worldChampPosition)
    TextView riderPosition;

    @Bind(R.id.worldChampRiderName)
    TextView riderName;

    @Bind(R.id.worldChampBike)
    View riderBikeLayout;

    @Bind(R.id.worldChampTeam)
    View riderTeamLayout;

    /**
     * Not annotated, so the binder never sets or clears them; only the constructor assigns them.
     */
    TextView bikeIntermediateTime;
    TextView teamIntermediateTime;

    @Bind(R.id.worldChampArrow)
    ImageView positionArrow;

    @Bind(R.id.worldChampRiderNumber)
    ImageView riderNumber;

    @Bind(R.id.worldChampRiderTeamColor)
    View riderTeamColor;

    @Bind(R.id.lastLap)
    TextView riderPoints;

    @Bind(R.id.speed)
    TextView riderDiff;

    public WorldChampTimingViewHolder(final View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);

        // Must follow bind, since riderBikeLayout and riderTeamLayout are null until then. Both
        // sublayouts contain the same id, so searching each container separately yields two
        // distinct TextViews instead of the first match in the row.
        bikeIntermediateTime = ButterKnife.findById(riderBikeLayout, R.id.intermediateTimeText);
        teamIntermediateTime = ButterKnife.findById(riderTeamLayout, R.id.intermediateTimeText);
    }

    public TextView getRiderPosition() {
        return riderPosition;
    }

    public TextView getRiderName() {
        return riderName;
    }

    public ImageView getPositionArrow() {
        return positionArrow;
    }

    public ImageView getRiderNumber() {
        return riderNumber;
    }

    public View getRiderTeamColor() {
        return riderTeamColor;
    }

    public TextView getRiderPoints() {
        return riderPoints;
    }

    public TextView getRiderDiff() {
        return riderDiff;
    }

    public TextView getBikeIntermediateTime() {
        return bikeIntermediateTime;
    }

    public TextView getTeamIntermediateTime() {
        return teamIntermediateTime;
    }
}
