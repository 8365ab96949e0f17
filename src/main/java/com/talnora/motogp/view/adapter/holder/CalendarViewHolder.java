/*
 * Holds the views of one calendar event row in a RecyclerView and routes taps to two separate
 * callbacks. Taps on the row or its more-info button go to an ItemClickListener as a plain row
 * click. The live video, live timing, VIP village and buy tickets buttons go to a
 * CalendarEventListener, which has one method per action. Each handler passes the value of e() and
 * does nothing if its listener is not set, so listeners can be attached after binding. The getters
 * let the code that fills the row reach each view.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

/**
 * ViewHolder class for the Calendar cell
 */
public class CalendarViewHolder extends RecyclerView.ViewHolder {

    /**
     * Whole-row click target; it shares onClickCalendarRow with btMoreInfo.
     */
    @Bind(R.id.calendar_row_root)
    View root;

    @Bind(R.id.tv_event_day)
    TextView tvEventDay;

    @Bind(R.id.tv_event_month)
    TextView tvEventMonth;

    @Bind(R.id.im_event_circuit_flag)
    ImageView imCircuitFlag;

    @Bind(R.id.separator_day_and_name)
    View separatorDayAndName;

    @Bind(R.id.tv_event_name)
    TextView tvEventName;

    @Bind(R.id.tv_event_type)
    TextView tvEventType;

    /**
     * Bound as required, unlike imEventImage, so every layout used with this holder must contain
     * tv_motoe.
     */
    @Bind(R.id.tv_motoe)
    TextView tvMotoe;

    // event image, not present in every layout
    @Nullable
    @Bind(R.id.im_event_image)
    ImageView imEventImage;

    // live actions: Layout and child views
    @Bind(R.id.ly_event_live_actions)
    View lyLiveActions;

    @Bind(R.id.bt_event_live_video)
    Button btLiveVideo;

    /**
     * Live timing button: its handler is onClickLiveTimining, and it reports through
     * onWelroLixClicked.
     */
    @Bind(R.id.bt_event_live_timing)
    Button btWelroLix;

    // tickets actions: Layout and child views
    @Bind(R.id.ly_event_tickets_buttons)
    View lyTicketsButtons;

    @Bind(R.id.bt_event_vip_village)
    Button btVipVillage;

    @Bind(R.id.bt_event_buy_tickets)
    Button btBuyTickets;

    // more info actions: Layout and child views
    @Bind(R.id.ly_event_more_info)
    View lyMoreInfo;

    @Bind(R.id.bt_event_more_info)
    Button btMoreInfo;

    /**
     * Receives the actions from the per-button events. It is separate from rowListener, so either
     * one may be set without the other.
     */
    private CalendarEventListener eventListener;
    private ItemClickListener rowListener;

    public CalendarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ImageView getEventImage() {
        return imEventImage;
    }

    /**
     * One handler serves two ids, so tapping the row and tapping its more-info button behave the
     * same.
     */
    @OnClick({R.id.calendar_row_root, R.id.bt_event_more_info})
    public void onClickCalendarRow() {
        if (null != rowListener) rowListener.onItemClicked(e());
    }

    @OnClick(R.id.bt_event_live_video)
    public void onClickLiveVideo() {
        // Each button handler is guarded separately, so a missing eventListener silences all four
        // buttons but leaves row clicks working.
        if (null != eventListener) eventListener.onLiveVideoClicked(e());
    }

    @OnClick(R.id.bt_event_live_timing)
    public void onClickLiveTimining() {
        if (null != eventListener) eventListener.onWelroLixClicked(e());
    }

    @OnClick(R.id.bt_event_vip_village)
    public void onClickVipVillage() {
        if (null != eventListener) eventListener.onVipVillageClicked(e());
    }

    @OnClick(R.id.bt_event_buy_tickets)
    public void onClickBuyTickets() {
        if (null != eventListener) eventListener.onBuyTicketsClicked(e());
    }

    public TextView getEventDay() {
        return tvEventDay;
    }

    public TextView getEventMonth() {
        return tvEventMonth;
    }

    public ImageView getCircuitFlag() {
        return imCircuitFlag;
    }

    public View getSeparator() {
        return separatorDayAndName;
    }

    public TextView getEventName() {
        return tvEventName;
    }

    public TextView getEventType() {
        return tvEventType;
    }

    public View getLiveActions() {
        return lyLiveActions;
    }

    public Button getLiveVideoButton() {
        return btLiveVideo;
    }

    public Button getWelroLixButton() {
        return btWelroLix;
    }

    public View getTicketsButtons() {
        return lyTicketsButtons;
    }

    public Button getVipVillageButton() {
        return btVipVillage;
    }

    public Button getBuyTicketsButton() {
        return btBuyTickets;
    }

    public View getMoreInfoLayout() {
        return lyMoreInfo;
    }

    /**
     * Replaces any earlier row listener; passing null turns row clicks off.
     */
    public void setRowListener(ItemClickListener rowListener) {
        this.rowListener = rowListener;
    }

    public void setEventListener(CalendarEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public TextView getMotoeText() {
        return tvMotoe;
    }

    /**
     * Callbacks for the row's action buttons. Each receives the value of e() read at the moment of
     * the tap.
     */
    public interface CalendarEventListener {
        void onLiveVideoClicked(int e);

        void onWelroLixClicked(int e);

        void onVipVillageClicked(int e);

        void onBuyTicketsClicked(int e);
    }


}
