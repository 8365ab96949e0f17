/*
 * Base class for screens that carry floating buttons for live timing, live video and 360 video.
 * bindLiveData stores the current event summary and shows each button only when the summary
 * reports that feed as available. The click handlers act only on visible buttons and navigate; the
 * timing handler builds its arguments from the stored summary.
 */
package com.talnora.motogp.view.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.fennovex.videopass.VideoPlayer360Activity;
import com.talnora.motogp.model.EventSummary;
import com.talnora.motogp.util.DeviceUtils;

public abstract class LiveDataFragment extends BaseFragment {

    @Bind(R.id.fb_timing) FloatingActionButton fabTiming;
    @Bind(R.id.fb_video) FloatingActionButton fabVideo;
    @Bind(R.id.fb_video360) FloatingActionButton fabVideo360;

    /**
     * Holds the summary from the latest bindLiveData call; the timing click builds its event
     * arguments from it.
     */
    protected EventSummary liveData;

    public void bindLiveData(EventSummary summary) {
        this.liveData = summary;
        // Each button is optional in the layout, so a missing one is simply skipped.
        if(fabTiming != null) {
            DeviceUtils.setVisible(fabTiming, summary.isTimingAvailable());
        }
        if(fabVideo != null) {
            DeviceUtils.setVisible(fabVideo, summary.isVideoAvailable());
        }
        if(fabVideo360 != null) {
            DeviceUtils.setVisible(fabVideo360, summary.isVideo360Available());
        }
    }

    @OnClick(R.id.fb_timing) public void onWelroLixButtonClicked() {
        // The visibility check means a button hidden by bindLiveData does not navigate even if a
        // click reaches it.
        if(fabTiming.getVisibility() == View.VISIBLE) {
            navigator.openTiming(getActivity(), TrackFragment.buildEventArgs(liveData));
        }
    }

    @OnClick(R.id.fb_video) public void onLiveVideoButtonClicked() {
        if(fabVideo.getVisibility() == View.VISIBLE) {
            navigator.openVideo(getActivity());
        }
    }

    @OnClick(R.id.fb_video360) public void onLiveVideo360ButtonClicked() {
        if(fabVideo360.getVisibility() == View.VISIBLE) {
            navigator.openVideo360(getActivity(), VideoPlayer360Activity.createLiveArgs());
        }
    }

}
