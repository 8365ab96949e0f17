/*
 * Holds the views of one no-spoilers event entry: name, dates, detail layout, flag, four day
 * columns and a video list. The constructor binds them through ButterKnife. The getters expose
 * them to code outside the package, while the package-private fields stay open to the binder.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class NoSpoilersViewHolder extends RecyclerView.w {

    @Bind(R.id.no_spoiler_event_name)
    TextView eventName;

    @Bind(R.id.no_spoiler_start_end_date)
    TextView eventDate;

    @Bind(R.id.no_spoiler_event_detail)
    LinearLayout eventDetailLinearLayout;

    @Bind(R.id.no_spoiler_flag_image)
    ImageView flagImage;

    /**
     * Optional in the binder, so it is null when the inflated layout has no such column. Callers
     * of getDayColumnOne through getDayColumnFour must allow for null.
     */
    @Bind(R.id.no_spoiler_detail_day_column_one)
    LinearLayout dayColumnOne;

    @Bind(R.id.no_spoiler_detail_day_column_two)
    LinearLayout dayColumnTwo;

    @Bind(R.id.no_spoiler_detail_day_column_three)
    LinearLayout dayColumnThree;

    @Bind(R.id.no_spoiler_detail_day_column_four)
    LinearLayout dayColumnFour;

    /**
     * Also optional and without a getter, so only code in this package can read it.
     */
    @Bind(R.id.no_spoiler_video_list)
    LinearLayout videoList;


    public NoSpoilersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getEventName() {
        return eventName;
    }

    public TextView getEventDate() {
        return eventDate;
    }

    public LinearLayout getEventDetailLayout() {
        return eventDetailLinearLayout;
    }

    public ImageView getFlagImage() {
        return flagImage;
    }

    public LinearLayout getDayColumnOne() {
        return dayColumnOne;
    }

    public LinearLayout getDayColumnTwo() {
        return dayColumnTwo;
    }

    public LinearLayout getDayColumnThree() {
        return dayColumnThree;
    }

    public LinearLayout getDayColumnFour() {
        return dayColumnFour;
    }

}
