/*
 * Holds the flag image, event name, gallery label and nested horizontal RecyclerView of one
 * past-season row. The constructor binds them through ButterKnife, and the getters hand them to
 * whatever code fills the row.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class PastSeasonsViewHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.past_season_flag_image)
    ImageView circuitFlag;
    @Bind(R.id.past_season_event_name)
    TextView eventName;
    @Bind(R.id.tvPastSeasonsViewGallery)
    TextView viewGallery;
    @Bind(R.id.rvPastSeasonsHorz)
    RecyclerView rvPastSeasonsHorz;

    public PastSeasonsViewHolder(View v){
        super(v);
        // Binding runs after super(v) has set itemView. Because every binding for this class is
        // optional, a field whose id is absent from v stays null.
        ButterKnife.bind(this, v);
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

    public RecyclerView getRvPastSeasonsHorz() {
        return rvPastSeasonsHorz;
    }
}
