/*
 * Holds the views of one rider row in the world championship standings. ButterKnife fills them
 * once in the constructor, and the adapter reads them through the getters.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class WorldChampRiderViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.worldchamp_rider_position)
    TextView riderPosition;

    @Bind(R.id.worldchamp_rider_points)
    TextView riderPoints;

    @Nullable @Bind(R.id.worldchamp_rider_portrait)
    ImageView riderPortrait;

    @Nullable @Bind(R.id.worldchamp_rider_dorsal)
    ImageView riderDorsal;

    @Bind(R.id.worldchamp_rider_name)
    TextView riderName;

    @Bind(R.id.worldchamp_rider_team_name)
    TextView riderTeamName;

    @Bind(R.id.worldchamp_nation_flag)
    ImageView nationFlag;

    @Bind(R.id.worldchamp_nation_short_name)
    TextView nationShortName;

    public WorldChampRiderViewHolder(View itemView) {
        super(itemView);
        // Every other field is required, so a layout missing any of those six ids makes
        // construction fail.
        ButterKnife.bind(this, itemView);
    }

    public TextView getRiderPosition() {
        return riderPosition;
    }

    public TextView getRiderPoints() {
        return riderPoints;
    }

    public ImageView getRiderPortrait() {
        return riderPortrait;
    }

    public ImageView getRiderDorsal() {
        return riderDorsal;
    }

    public TextView getRiderName() {
        return riderName;
    }

    public TextView getRiderTeamName() {
        return riderTeamName;
    }

    public ImageView getNationFlag() {
        return nationFlag;
    }

    public TextView getNationShortName() {
        return nationShortName;
    }
}
