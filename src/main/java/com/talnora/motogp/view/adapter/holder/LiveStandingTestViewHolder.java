/*
 * Holds the views of one timing row; callers fill the public views directly. The constructor binds
 * the fields and finds the lap text views inside four container views. It then gives riderTeam new
 * layout params with a fixed height and a start margin.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class LiveStandingTestViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.testGapPrevious)
    public View gapPreviousLayout;
    public TextView gapPreviousLapView;

    @Bind(R.id.testLap)
    public View lapLayout;
    public TextView lapLapView;

    @Bind(R.id.testRiderNumber)
    public ImageView riderNumber;

    @Bind(R.id.testRiderName)
    public TextView riderName;

    @Bind(R.id.testPosition)
    public TextView riderPosition;

    @Bind(R.id.testTeamColor)
    public View riderTeamColor;

    @Bind(R.id.testBestLap)
    public View bestLapLayout;
    public TextView bestLapTimeView;

    @Bind(R.id.testLastLapTime)
    public View lastLapTimeLayout;
    public TextView lastLapTimeView;

    @Bind(R.id.bestLapLine)
    public View fastestLine;

    @Bind(R.id.intermediateTimeText)
    public TextView riderTeam;

    @Bind(R.id.speed)
    public TextView gapFirst;

    public LiveStandingTestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Each lookup is scoped to its container, so gapPreviousLapView and lapLapView can both
        // use R.id.lastLap, and bestLapTimeView and lastLapTimeView can both use R.id.lapTime.
        gapPreviousLapView = ButterKnife.findById(gapPreviousLayout, R.id.lastLap);
        lapLapView = ButterKnife.findById(lapLayout, R.id.lastLap);
        bestLapTimeView = ButterKnife.findById(bestLapLayout, R.id.lapTime);
        lastLapTimeView = ButterKnife.findById(lastLapTimeLayout, R.id.lapTime);

        // getDimension gives pixels as a float and the cast truncates, e.g. 47.9 becomes 47.
        int riderTeamCellHeight = (int) itemView.getContext().getResources().getDimension(R.dimen.height_rider_table_content_row);
        int startMargin = (int) itemView.getContext().getResources().getDimension(R.dimen.timingsTableHeaderContentSeparatorHeight);

        // Width wraps the text and height is the content-row dimension; LinearLayout.LayoutParams
        // only take effect if riderTeam sits in a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, riderTeamCellHeight);
        params.gravity = Gravity.START;
        params.leftMargin = startMargin;

        riderTeam.setLayoutParams(params);
    }
}
