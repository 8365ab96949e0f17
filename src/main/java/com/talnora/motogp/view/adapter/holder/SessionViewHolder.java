/*
 * Holds the views of one session row and turns taps on them into calls on a SessionActionListener,
 * passing the value of e() as the position. The annotations name the view ids that the matching
 * binder looks up during construction. The getters hand those views to the code that fills in the
 * row. setListener can be called at any time, and each click method does nothing while no listener
 * is set. The live and finished commentary taps share one callback and are told apart by a
 * boolean.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class SessionViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.bt_event_live_comentary)
    Button btLiveComentary;
    @Bind(R.id.bt_event_live_timing)
    Button btWelroLix;
    @Bind(R.id.bt_event_live_video)
    Button btLiveVideo;
    @Bind(R.id.champ_name)
    TextView champName;
    @Bind(R.id.short_name)
    TextView shortName;
    @Bind(R.id.start_end_time)
    TextView startEndTime;

    @Bind(R.id.expand_or_alarm_icon)
    ImageView expandOrAlarmIcon;

    @Bind(R.id.finished_tab_results)
    TextView finishedResults;
    @Bind(R.id.finished_tab_video)
    TextView finishedVideo;
    @Bind(R.id.finished_tab_timing)
    TextView finishedTiming;
    @Bind(R.id.finished_tab_comentary)
    TextView finishedComentary;

    // Rows
    @Bind(R.id.main_session_row)
    View mainRow;
    @Bind(R.id.finished_tabs_row)
    View finishedTabsRow;
    @Bind(R.id.live_tabs_row)
    View liveTabsRow;

    /**
     * Null until setListener is called; every click method checks it first, so taps before then
     * are ignored.
     */
    private SessionActionListener listener;

    public SessionViewHolder(View v) {
        super(v);
        // Must run in the constructor so that every annotated field is set and every click handler
        // attached before any getter or click method is used.
        ButterKnife.bind(this, v);
    }


    @OnClick(R.id.main_session_row)
    public void onClickSessionRow() {
        if (listener != null) {
            // e() is read at click time rather than stored, so the listener gets whatever it
            // returns when the tap happens.
            listener.onSessionRowClicked(e());
        }
    }

    @OnClick(R.id.bt_event_live_video)
    public void onClickLiveVideo() {
        if (listener != null) {
            listener.onLiveVideoClicked(e());
        }
    }

    @OnClick(R.id.bt_event_live_timing)
    public void onClickWelroLix() {
        if (listener != null) {
            listener.onWelroLixClicked(e());
        }
    }

    @OnClick(R.id.bt_event_live_comentary)
    public void onClickLiveCommentary() {
        if (listener != null) {
            // true marks the live commentary button; onClickDemandCommentary sends the same
            // callback with false.
            listener.onCommentaryClicked(e(), true);
        }
    }

    @OnClick(R.id.finished_tab_results)
    public void onClickResults() {
        if (listener != null) {
            listener.onResultsClicked(e());
        }
    }

    @OnClick(R.id.finished_tab_video)
    public void onClickDemandVideo() {
        if (listener != null) {
            listener.onDemandVideoClicked(e());
        }
    }

    @OnClick(R.id.finished_tab_timing)
    public void onClickDemandTiming() {
        if (listener != null) {
            listener.onDemandTimingClicked(e());
        }
    }

    @OnClick(R.id.finished_tab_comentary)
    public void onClickDemandCommentary() {
        if (listener != null) {
            // false marks the finished-tab commentary, as opposed to the live button.
            listener.onCommentaryClicked(e(), false);
        }
    }

    public View getFinishedTabsRow() {
        return finishedTabsRow;
    }

    public View getLiveTabsRow() {
        return liveTabsRow;
    }

    public TextView getStartEndTime() {
        return startEndTime;
    }

    public TextView getChampName() {
        return champName;
    }

    public TextView getShortName() {
        return shortName;
    }

    public Button getLiveVideoButton() {
        return btLiveVideo;
    }

    public Button getWelroLixButton() {
        return btWelroLix;
    }

    public Button getLiveCommentaryButton() {
        return btLiveComentary;
    }

    public TextView getFinishedResults() {
        return finishedResults;
    }

    public TextView getFinishedVideo() {
        return finishedVideo;
    }

    public TextView getFinishedTiming() {
        return finishedTiming;
    }

    public TextView getFinishedComentary() {
        return finishedComentary;
    }

    public ImageView getExpandOrAlarmIcon() {
        return expandOrAlarmIcon;
    }

    /**
     * Replaces any earlier listener; passing null turns every click method into a no-op.
     */
    public void setListener(SessionActionListener mListener) {
        this.listener = mListener;
    }

    /**
     * Every callback receives the value of e() from the holder. onCommentaryClicked also learns
     * whether the live button (true) or the finished tab (false) was tapped.
     */
    public interface SessionActionListener {
        // Session Actions
        void onSessionRowClicked(int position);

        void onLiveVideoClicked(int position);

        void onWelroLixClicked(int position);

        void onDemandVideoClicked(int position);

        void onDemandTimingClicked(int position);

        void onResultsClicked(int position);

        void onCommentaryClicked(int position, boolean isLive);

    }
}
