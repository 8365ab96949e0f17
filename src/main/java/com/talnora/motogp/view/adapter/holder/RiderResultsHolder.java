/*
 * Holder for one row of race results. After the constructor binds the views with ButterKnife, the
 * getters expose position, rider name, bike, nation flag, nation short name, time and gap. It has
 * no listener or click handling, so filling and reacting to the row is left to its adapter.
 */
package com.talnora.motogp.view.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

/**
 * This class extends the androidx RecyclerView.ViewHolder, so it can only be created by an
 * androidx RecyclerView.Adapter.
 */
public class RiderResultsHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.results_rider_position)
    TextView riderPosition;
    @Bind(R.id.results_rider_name)
    TextView riderName;
    @Bind(R.id.results_rider_bike)
    TextView riderBike;
    @Bind(R.id.results_nation_flag)
    ImageView nationFlag;
    @Bind(R.id.results_nation_short_name)
    TextView nationShortName;
    @Bind(R.id.results_time)
    TextView time;
    @Bind(R.id.results_gap)
    TextView gapTime;

    public RiderResultsHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public TextView getRiderPosition() {
        return riderPosition;
    }

    public TextView getRiderName() {
        return riderName;
    }

    public TextView getRiderBike() {
        return riderBike;
    }

    public ImageView getNationFlag() {
        return nationFlag;
    }

    public TextView getNationShortName() {
        return nationShortName;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getGapTime() {
        return gapTime;
    }
}
