/*
 * Card holder for one rider in a grid, with portrait, dorsal image, flag, name, surname, team,
 * bike and a team-colour view. The constructor binds these views through ButterKnife and the
 * getters expose them to the code that fills the card. A tap on the card goes through
 * onRiderItemClick to the RiderItemClickListener set with setListener.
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

public class RiderGridItemViewHolder extends RecyclerView.ViewHolder{

    /**
     * Receives an int on each card tap; onRiderItemClick supplies that int from e().
     */
    public interface RiderItemClickListener{
        void onRiderClick(int position);
    }

    @Bind(R.id.rider_image)
    ImageView riderImage;
    @Bind(R.id.rider_dorsal_image)
    ImageView riderDorsalImage;
    @Bind(R.id.rider_nation_flag)
    ImageView riderNationFlag;
    @Bind(R.id.tv_rider_item_name)
    TextView riderName;
    @Bind(R.id.tv_rider_item_surname)
    TextView riderSurname;
    @Bind(R.id.tv_rider_item_team_name)
    TextView riderTeam;
    @Bind(R.id.tv_rider_item_bike)
    TextView riderBike;
    /**
     * This field is a plain View rather than a text or image widget, so getRiderTeamColor offers
     * only View methods such as setting the background.
     */
    @Bind(R.id.rider_item_team_color)
    View riderTeamColor;

    private RiderItemClickListener listener;

    public RiderGridItemViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.rider_item_card)
    public void onRiderItemClick() {
        // Without a listener the tap is ignored, so the card can be shown before setListener is
        // called.
        if (listener != null) {
            listener.onRiderClick(e());
        }
    }

    public void setListener(RiderItemClickListener listener) {
        this.listener = listener;
    }

    public ImageView getRiderImage() {
        return riderImage;
    }

    public ImageView getRiderDorsalImage() {
        return riderDorsalImage;
    }

    public ImageView getRiderNationFlag() {
        return riderNationFlag;
    }

    public TextView getRiderName() {
        return riderName;
    }

    public TextView getRiderSurname() {
        return riderSurname;
    }

    public TextView getRiderTeam() {
        return riderTeam;
    }

    public TextView getRiderBike() {
        return riderBike;
    }

    public View getRiderTeamColor() {
        return riderTeamColor;
    }
}
