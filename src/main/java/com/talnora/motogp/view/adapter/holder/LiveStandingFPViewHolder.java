/*
 * Shows one rider's row and keeps its four sector cells up to date. The constructor binds the row
 * views, searches inside each bound cell for the views that carry values, and builds one
 * SectorCell per sector container, keyed by its view id. Callers write the public views directly
 * and push sector times through updateSector. They clear markers with resetSectorMarkers and
 * receive a row position through the ItemClickListener when any tapped area calls clickOnRider.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.util.TimeFormatter;

import java.util.HashMap;

public class LiveStandingFPViewHolder extends RecyclerView.ViewHolder {

    /**
     * Ids of the four sector containers; they also serve as the keys of sectorViews and as the
     * sectorId callers pass to updateSector.
     */
    private static final int[] sectorIds = new int[]{R.id.sector1, R.id.sector2, R.id.sector3, R.id.sector4};
    public TextView riderNameView;
    public TextView pitLaneView;
    public ImageView riderInfoImage;
    public TextView qTextView;
    public TextView bestLapTimeView;
    public TextView lastLapView;
    public TextView gapToPreviousView;
    public TextView gapFirstView;
    public TextView speedView;
    @Bind(R.id.riderPosition)
    public TextView riderPosition;
    @Bind(R.id.tableRiderCell)
    public View tableRiderCell;
    @Bind(R.id.riderNameLayout)
    public LinearLayout riderNameLayout;
    @Bind(R.id.tableRiderCellSelection)
    public View selectionBorder;
    @Bind(R.id.riderNumber)
    public ImageView riderNumber;
    public View riderTeamColorView;
    @Bind(R.id.fpQCell)
    public View fpQCell;
    @Bind(R.id.fpBestLapCell)
    public View fpBestLapCell;
    @Bind(R.id.fpLapCell)
    public View fpLapCell;
    @Bind(R.id.fpGapToPreviousCell)
    public View fpGapToPreviousCell;
    @Bind(R.id.fpBestLapLine)
    public View bestLapLine;
    @Bind(R.id.fpBetterLapLine)
    public View betterLapLine;
    @Bind(R.id.fpGapFirstCell)
    public View fpGapFirstCell;
    @Bind(R.id.fpSpeedCell)
    public View fpSpeedCell;

    private final HashMap<Integer, SectorCell> sectorViews;
    private ClickableItem.ItemClickListener listener;

    public LiveStandingFPViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Each lookup is scoped to one cell, so one id can serve two views; R.id.speed is found
        // once in fpGapFirstCell and once in fpSpeedCell.
        riderNameView = ButterKnife.findById(tableRiderCell, R.id.riderName);
        pitLaneView = ButterKnife.findById(tableRiderCell, R.id.pitLane);
        riderInfoImage = ButterKnife.findById(tableRiderCell, R.id.riderInfoImageView);
        riderTeamColorView = ButterKnife.findById(tableRiderCell, R.id.riderTeamColor);
        qTextView = ButterKnife.findById(fpQCell, R.id.qText);
        bestLapTimeView = ButterKnife.findById(fpBestLapCell, R.id.lapTime);
        lastLapView = ButterKnife.findById(fpLapCell, R.id.lastLap);
        gapToPreviousView = ButterKnife.findById(fpGapToPreviousCell, R.id.gapToPreviousTime);
        gapFirstView = ButterKnife.findById(fpGapFirstCell, R.id.speed);
        speedView = ButterKnife.findById(fpSpeedCell, R.id.speed);

        sectorViews = new HashMap<>(sectorIds.length);
        for (int id : sectorIds) {
            // Each SectorCell searches only inside its own container, so all four can share the
            // inner ids sectorTime, sector_progress_bar and the two line ids.
            SectorCell cell = new SectorCell(itemView.findViewById(id));
            sectorViews.put(id, cell);
        }
    }

    public void setListener(ClickableItem.ItemClickListener l) {
        this.listener = l;
    }

    /**
     * sectorId must be one of the ids in sectorIds; otherwise the lookup returns null and the
     * first use of cell fails.
     */
    public void updateSector(int sectorId, long value, int progress, boolean bestInSession, boolean betterInSession) {
        SectorCell cell = sectorViews.get(sectorId);
        // A value of 0 hides both markers, and progress then decides what shows: progress 0 gives
        // a "-" placeholder with the bar hidden. Any other progress shows the bar at that value
        // with the time text invisible, e.g. progress 40 shows the bar at 40.
        if (value == 0) {
            cell.timeText.setVisibility(View.INVISIBLE);
            cell.bestLineMarker.setVisibility(View.GONE);
            cell.betterLineMarker.setVisibility(View.GONE);
            if (progress == 0) {
                cell.progressBar.setVisibility(View.INVISIBLE);
                cell.timeText.setVisibility(View.VISIBLE);
                cell.timeText.setText("-");
                cell.timeText.setTextColor(android.support.v4.a.b_2.c(itemView.getContext(), R.color.white_transparent));
            } else {
                cell.progressBar.setVisibility(View.VISIBLE);
                cell.progressBar.setProgress(progress);
            }
        } else {
            cell.progressBar.setVisibility(View.INVISIBLE);
            cell.timeText.setVisibility(View.VISIBLE);
            cell.timeText.setText(TimeFormatter.formatTime(value));

            // bestInSession wins over betterInSession, so with both true only the best marker
            // shows.
            if (bestInSession) {
                cell.betterLineMarker.setVisibility(View.GONE);
                cell.bestLineMarker.setVisibility(View.VISIBLE);
            } else {
                cell.bestLineMarker.setVisibility(View.GONE);
                cell.betterLineMarker.setVisibility(betterInSession ? View.VISIBLE : View.GONE);
            }
            // Text is medium grey for an ordinary time and white_transparent when either flag is
            // set, e.g. best false and better true gives the better marker and white_transparent
            // text.
            int color = R.color.medium_grey;
            if (bestInSession || betterInSession) {
                color = R.color.white_transparent;
            }

            cell.timeText.setTextColor(android.support.v4.a.b_2.c(itemView.getContext(), color));
        }
    }

    /**
     * Only the two markers in every sector are hidden; time text, colour and progress bar keep
     * their current state.
     */
    public void resetSectorMarkers() {
        for (Integer sectorId : sectorViews.keySet()) {
            SectorCell cell = sectorViews.get(sectorId);
            cell.betterLineMarker.setVisibility(View.GONE);
            cell.bestLineMarker.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tableRiderRowLayout, R.id.tableRiderRowContentLayout,
            R.id.tableRiderCell, R.id.tableRiderCellSelection, R.id.riderNumber, R.id.riderNameLayout})
    public void clickOnRider() {
        // The position comes from e(), or from d() when e() returns RecyclerView.NO_POSITION; with
        // no listener set, the tap is ignored.
        int pos = e() == RecyclerView.NO_POSITION ? d() : e();
        if (listener != null) {
            listener.onItemClick(pos);
        }
    }

    /**
     * Groups the four views of one sector container, looked up once so updateSector need not
     * search again on each update.
     */
    private static class SectorCell {

        TextView timeText;
        ProgressBar progressBar;
        View bestLineMarker;
        View betterLineMarker;

        SectorCell(View container) {
            timeText = (TextView) container.findViewById(R.id.sectorTime);
            progressBar = (ProgressBar) container.findViewById(R.id.sector_progress_bar);
            bestLineMarker = container.findViewById(R.id.bestLapLine);
            betterLineMarker = container.findViewById(R.id.betterLapLine);
        }
    }
}
