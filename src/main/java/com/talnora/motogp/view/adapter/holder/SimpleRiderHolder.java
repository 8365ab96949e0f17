/*
 * Holds the views of one rider row and reports a tap on any of them to an ItemClickListener as a
 * single position. All thirteen views share one click method. The getters let list code fill in or
 * restyle each part of the row.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

public class SimpleRiderHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.betterLapLine) View betterLapLine;
    @Bind(R.id.bestLapLine) View bestLapLine;
    @Bind(R.id.riderName) TextView riderName;
    @Bind(R.id.riderPosition) TextView riderPosition;
    @Bind(R.id.pitLane) TextView pitLane;
    @Bind(R.id.riderLapTime) TextView riderLapTime;
    @Bind(R.id.riderInfoImageView) ImageView riderInfoImageView;
    @Bind(R.id.riderRowLayout) View riderRowLayout;
    @Bind(R.id.selectionBorder) View selectionBorder;
    @Bind(R.id.riderNameLayout) LinearLayout riderNameLayout;
    @Bind(R.id.riderInfo) View riderInfo;
    @Bind(R.id.riderNumber) ImageView riderNumber;
    @Bind(R.id.riderTeamColor) View riderTeamColor;
    /**
     * Optional; set through setListener and checked before each call, so taps with no listener do
     * nothing.
     */
    private ItemClickListener listener;

    public SimpleRiderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Can be replaced or set to null at any time; clickOnRider reads it on each tap.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One method covers all thirteen ids, so the listener learns which row was tapped, not which
     * part of it.
     */
    @OnClick({R.id.bestLapLine, R.id.betterLapLine, R.id.riderName, R.id.riderPosition, R.id.pitLane,
            R.id.riderInfoImageView, R.id.riderLapTime, R.id.riderRowLayout, R.id.selectionBorder,
            R.id.riderNameLayout, R.id.riderInfo, R.id.riderNumber, R.id.riderTeamColor})
    public void clickOnRider() {
        // Uses e() unless it returns -1, then falls back to d(). For example, if e() is -1 and d()
        // is 3, the listener receives 3; if e() is 5, it receives 5 whatever d() holds.
        int itemPosition = e() == -1 ? d() : e();
        if (listener != null) {
            listener.onItemClick(itemPosition);
        }
    }

    public View getBestLapLine() {
        return bestLapLine;
    }

    public View getBetterLapLine() {
        return betterLapLine;
    }

    public TextView getRiderName() {
        return riderName;
    }

    public TextView getRiderPosition() {
        return riderPosition;
    }

    public TextView getPitLane() {
        return pitLane;
    }

    public ImageView getRiderInfoImageView() {
        return riderInfoImageView;
    }

    public TextView getRiderLapTime() {
        return riderLapTime;
    }

    public View getSelectionBorder() {
        return selectionBorder;
    }

    public LinearLayout getRiderNameLayout() {
        return riderNameLayout;
    }

    public View getRiderInfo() {
        return riderInfo;
    }

    public ImageView getRiderNumber() {
        return riderNumber;
    }

    public View getRiderTeamColor() {
        return riderTeamColor;
    }
}
