/*
 * Holds the views of one rider's row in a live standings table and updates its four sector cells.
 * The constructor binds the annotated fields through ButterKnife. It then looks up further child
 * views inside specific cells and builds one SectorHolder per sector, keyed by that sector's
 * layout id. updateSector shows a progress bar while a sector time is unknown, and a formatted
 * time with best or better markers once it is set. Taps on any of nine views end in clickOnRider,
 * which reports a position to the listener set through setClickListener.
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
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class LiveStandingViewHolder extends RecyclerView.w {

    @Bind(R.id.tableRiderRowLayout)
    public View tableRiderRowLayout;
    @Bind(R.id.tableRiderRowContentLayout)
    public View tableRiderRowContentLayout;

    @Bind(R.id.tableRiderCell)
    public View tableRiderCell;
    /**
     * This field and the other fields without annotations are filled by explicit lookups in the
     * constructor, not by ButterKnife.bind.
     */
    public View riderTeamColor;
    @Bind(R.id.riderNameLayout)
    public LinearLayout riderNameLayout;
    public TextView riderName;
    public TextView pitLane;
    public ImageView riderInfoImage;

    public TextView riderPosition;

    @Bind(R.id.gapToPreviousCell)
    public View gapToPreviousCell;
    @Bind(R.id.gapToPreviousTime)
    public TextView gapToPreviousTime;

    @Bind(R.id.speedCell)
    public View speedCell;
    public TextView speed;

    @Bind(R.id.lapCell)
    public View lapCell;
    public TextView lastLap;

    @Bind(R.id.timeCell)
    public View timeCell;
    @Bind(R.id.lapTime)
    public TextView lapTime;
    @Bind(R.id.betterLapLine)
    public View betterLapLine;
    @Bind(R.id.bestLapLine)
    public View bestLapLine;

    /**
     * Layout ids of the four sector cells. They are also the keys of sectors, so callers pass
     * R.id.sector1 through R.id.sector4, not an index from 1 to 4.
     */
    private static final int[] sectorIds = new int[]{R.id.sector1, R.id.sector2, R.id.sector3, R.id.sector4};
    /**
     * Filled once in the constructor with exactly four entries. updateSector only reads it.
     */
    public Map<Integer, SectorHolder> sectors;

    @Bind(R.id.lapSpeedCell)
    public View lapSpeedCell;
    public TextView lapSpeed;

    @Bind(R.id.tableRiderCellSelection)
    public View selectionBorder;

    @Bind(R.id.riderNumber)
    public ImageView riderNumber;

    /**
     * Null until setClickListener is called. Until then clickOnRider ignores taps.
     */
    private ItemClickListener clickListener;

    public LiveStandingViewHolder(View itemView) {
        super(itemView);
        // Must run before the lookups below, because they search inside cells such as
        // tableRiderCell and speedCell that this call assigns. A missing required id throws here.
        ButterKnife.bind(this, itemView);

        // Each search is limited to one cell, so an id used in several cells resolves to the copy
        // inside that cell.
        riderName = (TextView) ButterKnife.findById(tableRiderCell, R.id.riderName);
        pitLane = (TextView) ButterKnife.findById(tableRiderCell, R.id.pitLane);
        riderInfoImage = (ImageView) ButterKnife.findById(tableRiderCell, R.id.riderInfoImageView);
        riderTeamColor = ButterKnife.findById(tableRiderCell, R.id.riderTeamColor);

        riderPosition = (TextView) ButterKnife.findById(tableRiderRowContentLayout, R.id.riderPosition);

        // Finds gapToPreviousTime again inside gapToPreviousCell. This replaces the instance that
        // ButterKnife.bind found in the whole row with the one in that cell.
        gapToPreviousTime = (TextView) ButterKnife.findById(gapToPreviousCell, R.id.gapToPreviousTime);

        speed = (TextView) ButterKnife.findById(speedCell, R.id.speed);

        lastLap = (TextView) ButterKnife.findById(lapCell, R.id.lastLap);

        lapTime = (TextView) ButterKnife.findById(timeCell, R.id.lapTime);
        betterLapLine = ButterKnife.findById(timeCell, R.id.betterLapLine);
        bestLapLine = ButterKnife.findById(timeCell, R.id.bestLapLine);

        // lapSpeedCell reuses the id R.id.speed. Searching from lapSpeedCell rather than from the
        // item view keeps lapSpeed separate from speed.
        lapSpeed = (TextView) ButterKnife.findById(lapSpeedCell, R.id.speed);

        sectors = new HashMap<>(sectorIds.length);
        for (int sectorId : sectorIds) {
            // Each sector is looked up from the item view. SectorHolder then searches inside that
            // sector for sectorTime and the other child ids, which all four sectors share.
            SectorHolder sectorHolder = new SectorHolder(itemView.findViewById(sectorId));
            sectors.put(sectorId, sectorHolder);
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * sectorId must be one of sectorIds, or get returns null and the first view access throws. A
     * value of 0 means no time yet. Example: value 0 with progress 40 hides the time and both
     * lines and shows the bar at 40. Value 0 with progress 0 hides the bar too. Any non-zero value
     * hides the bar and shows TimeFormatter.format(value).
     */
    public void updateSector(int sectorId, long value, int progress, boolean isBest, boolean isBetter) {
        SectorHolder sector = sectors.get(sectorId);
        if (value == 0) {
            sector.sectorTime.setVisibility(View.INVISIBLE);
            sector.bestLapLine.setVisibility(View.GONE);
            sector.betterLapLine.setVisibility(View.GONE);
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so switching between
            // the bar and the time leaves the cell's size unchanged.
            if (progress == 0) {
                sector.progressBar.setVisibility(View.INVISIBLE);
            } else {
                sector.progressBar.setVisibility(View.VISIBLE);
                sector.progressBar.setProgress(progress);
            }
        } else {
            sector.progressBar.setVisibility(View.INVISIBLE);
            sector.sectorTime.setVisibility(View.VISIBLE);
            sector.sectorTime.setText(TimeFormatter.format(value));
            // isBest takes priority over isBetter. With both true, only the best line shows. With
            // isBest false, the better line follows isBetter.
            if (isBest) {
                sector.betterLapLine.setVisibility(View.GONE);
                sector.bestLapLine.setVisibility(View.VISIBLE);
            } else {
                sector.bestLapLine.setVisibility(View.GONE);
                sector.betterLapLine.setVisibility(isBetter ? View.VISIBLE : View.GONE);
            }

            // Either flag colors the time white_transparent. Otherwise it is medium_grey. The
            // color resource is resolved again on every call.
            int color = (isBest || isBetter) ? R.color.white_transparent : R.color.medium_grey;
            // a is the holder's item view
            sector.sectorTime.setTextColor(android.support.v4.a.b_2.c(a.getContext(), color));
        }
    }

    /**
     * Forwards e(), or d() when e() returns -1, to the listener. With no listener set, the tap
     * does nothing.
     */
    @OnClick({R.id.tableRiderRowLayout, R.id.tableRiderRowContentLayout, R.id.tableRiderCell, R.id.speedCell,
            R.id.lapCell, R.id.lapSpeedCell, R.id.tableRiderCellSelection, R.id.riderNumber, R.id.riderNameLayout})
    public void clickOnRider() {
        int adapterPosition = e() == -1 ? d() : e();
        if (clickListener != null) {
            clickListener.onItemClick(adapterPosition);
        }
    }

    /**
     * Keeps the four child views of one sector cell so updateSector does not search the view tree
     * on each update. findViewById returns null for an id the sector lacks, and the error then
     * appears only later, in updateSector.
     */
    private static class SectorHolder {
        TextView sectorTime;
        ProgressBar progressBar;
        View bestLapLine;
        View betterLapLine;

        SectorHolder(View itemView) {
            sectorTime = (TextView) itemView.findViewById(R.id.sectorTime);
            progressBar = (ProgressBar) itemView.findViewById(R.id.sector_progress_bar);
            bestLapLine = itemView.findViewById(R.id.bestLapLine);
            betterLapLine = itemView.findViewById(R.id.betterLapLine);
        }
    }
}
