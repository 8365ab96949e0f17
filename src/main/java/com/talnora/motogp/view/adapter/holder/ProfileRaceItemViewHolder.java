/*
 * Row holder for a race entry made of a label and a close icon. Tapping the icon runs
 * onRemoveItemClick, which reports e() to the listener set through setListener; the label has no
 * click handling.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class ProfileRaceItemViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.profile_race_item_close_ic)
    ImageView closeIcon;
    @Bind(R.id.profile_race_item_label)
    TextView raceLabel;

    private HolderListeners.ItemClickListener listener;

    public ProfileRaceItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.profile_race_item_close_ic)
    void onRemoveItemClick() {
        if (listener != null) {
            listener.onItemClick(e());
        }
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    public TextView getRaceLabel() {
        return raceLabel;
    }

    public void setListener(HolderListeners.ItemClickListener listener) {
        this.listener = listener;
    }
}
