/*
 * Holds the views of a current-season cell in a RecyclerView. Every bound field is @Nullable, so
 * one holder type can serve layouts that contain only some of the flag, event name, gallery text
 * and horizontal list. Callers must therefore check each getter's result for null. The constructor
 * binds the fields through ButterKnife.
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
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

/**
 * Holder for the current season cell
 */
public class CurrentSeasonViewHolder extends RecyclerView.ViewHolder {


    /**
     * Null in layouts without the gallery text; the three fields below follow the same rule.
     */
    @Nullable
    @Bind(R.id.tvCurrentSeasonViewGallery)
    TextView viewGallery;

    @Nullable
    @Bind(R.id.current_season_flag_image)
    ImageView circuitFlag;

    @Nullable
    @Bind(R.id.current_season_event_name)
    TextView eventName;

    @Nullable
    @Bind(R.id.rvCurrentSeasonsHorz)
    RecyclerView rvCurrentSeasonHorz;

    private ItemClickListener listener;

    public CurrentSeasonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ImageView getCircuitFlag() {
        return circuitFlag;
    }

    public TextView getEventName() {
        return eventName;
    }

    public TextView getViewGallery() {
        return viewGallery;
    }

    /**
     * Returns the horizontal list, or null when the inflated layout has none.
     */
    public RecyclerView getSeasonRecycler() {
        return rvCurrentSeasonHorz;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
