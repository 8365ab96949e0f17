/*
 * Header of the timing table with three tap areas (sector accumulated, last lap, best lap) that
 * forward to a TimingHeaderListener. Getters hand the matching buttons to outside code.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class TimingHeaderViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.sectorAccumulatedButton)
    Button sectorAccumulatedButton;

    @Bind(R.id.lastLapButton)
    Button lastLapHeaderButton;

    @Bind(R.id.bestLapButton)
    Button bestLapHeaderButton;

    @Bind(R.id.sectorAccumulatedClickableView)
    View sectorAccumulatedClickableView;
    @Bind(R.id.lastlapClickableView)
    View lastLapClickableView;
    @Bind(R.id.bestLapClickableView)
    View bestLapClickableView;

    private TimingHeaderListener listener;
    private int selectedIndex = 0;

    public TimingHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The last-lap button starts selected. Nothing in this class changes the selection
        // afterwards, so callers update it through the getters.
        lastLapHeaderButton.setSelected(true);
    }

    @OnClick(R.id.lastlapClickableView)
    public void onClickLastLap() {
        // Taps before setListener is called, or after a null listener is set, are ignored.
        if (listener != null) listener.onLastLapClicked();
    }

    @OnClick(R.id.bestLapClickableView)
    public void onClickBestLap() {
        if (listener != null) listener.onBestLapClicked();
    }

    @OnClick(R.id.sectorAccumulatedClickableView)
    public void onClickSectorAccumulated() {
        if (listener != null) listener.onSectorAccumulatedClicked();
    }

    public Button getSectorAccumulatedButton() {
        return sectorAccumulatedButton;
    }

    public Button getLastLapHeaderButton() {
        return lastLapHeaderButton;
    }

    public Button getBestLapHeaderButton() {
        return bestLapHeaderButton;
    }

    /**
     * Replaces any earlier listener; passing null turns off all three callbacks.
     */
    public void setListener(TimingHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * The three callbacks take no arguments, so the receiver learns only which area was tapped,
     * not the current selection.
     */
    public interface TimingHeaderListener {

        void onSectorAccumulatedClicked();

        void onLastLapClicked();

        void onBestLapClicked();
    }
}
