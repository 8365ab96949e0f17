/*
 * Drives a header whose taps choose which lap the table shows. The constructor binds the views and
 * starts with the current-lap button selected. Each tap on a lap area marks that lap's button
 * selected and tells the LapSelectionListener; a tap on the sector area hands the holder itself to
 * the listener. A listener must be set before any tap, since no click handler checks for null.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class LiveStandingFPHeaderViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.sectorAccumulatedButton)
    Button sectorAccumulatedButton;

    @Bind(R.id.sectorAccumulatedClickableView)
    View sectorAccumulatedClickableView;

    @Bind(R.id.currentLapLabel)
    Button currentLapButton;

    @Bind(R.id.lastLapLabel)
    Button lastLapButton;

    @Bind(R.id.bestLapLabel)
    Button bestLapButton;

    private LapSelectionListener listener;

    public LiveStandingFPHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        currentLapButton.setSelected(true);
    }

    @OnClick(R.id.currentLapClickableView)
    public void onClickCurrentLap() {
        // Only this button's selected state is set; the other two lap buttons are not changed by
        // this method.
        currentLapButton.setSelected(true);
        listener.onCurrentLapSelected();
    }

    @OnClick(R.id.lastLapClickableView)
    public void onClickLastLap() {
        lastLapButton.setSelected(true);
        listener.onLastLapSelected();
    }

    @OnClick(R.id.bestLapClickableView)
    public void onClickBestLap() {
        bestLapButton.setSelected(true);
        listener.onBestLapSelected();
    }

    @OnClick(R.id.sectorAccumulatedClickableView)
    public void onClickSectorAccumulated() {
        // The holder itself is passed, so the listener can reach getSectorAccumulatedButton and
        // setSectorClickableWidth on it.
        listener.onSectorAccumulatedSelected(this);
    }

    public void setSectorClickableWidth(int selectedIndexTab) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sectorAccumulatedClickableView.getLayoutParams();
        // Tab 1 uses width_accumulated_clickable and tab 0 uses width_sector_clickable; any other
        // index leaves width at 0, giving the area zero width. getDimension returns pixels as a
        // float that the cast truncates, e.g. 88.5 becomes 88.
        int width = 0;
        if (selectedIndexTab == 1) {
            width = (int) itemView.getResources().getDimension(R.dimen.width_accumulated_clickable);
        } else if (selectedIndexTab == 0) {
            width = (int) itemView.getResources().getDimension(R.dimen.width_sector_clickable);
        }

        params.width = width;
        // Setting the params again is what makes the view lay out with the changed width.
        sectorAccumulatedClickableView.setLayoutParams(params);
    }

    public Button getSectorAccumulatedButton() {
        return sectorAccumulatedButton;
    }

    public Button getCurrentLapButton() {
        return currentLapButton;
    }

    public Button getLastLapButton() {
        return lastLapButton;
    }

    public Button getBestLapButton() {
        return bestLapButton;
    }

    public void setListener(LapSelectionListener listener) {
        this.listener = listener;
    }

    public interface LapSelectionListener {

        void onCurrentLapSelected();

        void onLastLapSelected();

        void onBestLapSelected();

        void onSectorAccumulatedSelected(LiveStandingFPHeaderViewHolder holder);
    }
}
