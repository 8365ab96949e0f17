/*
 * Shows a pager of event summaries taken from the launching intent, plus floating buttons for live
 * video, 360 video and timing. On tablets, a horizontal summary list is also filled and kept in
 * step with the pager through pageChangeListener and selectEvent. On other devices,
 * fallbackPageListener instead reports each page change to the presenter and pushes the page
 * tracker state into the pager's fragments. bindEvent, from the view interface, stores the current
 * summary and sets which buttons show.
 */
package com.talnora.motogp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.util.tracker.PageTracker;
import com.talnora.domain.model.video.VideoPlayerType;
import com.talnora.motogp.di.internal.HasComponent;
import com.talnora.motogp.di.internal.components.EventDetailComponentBuilder;
import com.talnora.motogp.di.internal.components.ResultsComponent;
import com.talnora.motogp.fennovex.videopass.VideoPlayer360Activity;
import com.talnora.motogp.model.Circuit;
import com.talnora.motogp.model.Event;
import com.talnora.motogp.model.EventSummary;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.EventDetailPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.EventDetailView2;
import com.talnora.motogp.view.adapter.EventPagerAdapter;
import com.talnora.motogp.view.adapter.EventSummaryAdapter;
import com.talnora.motogp.view.fragment.EventDetailFragment;
import com.talnora.motogp.view.fragment.TrackFragment;
import com.talnora.motogp.view.widget.ResultsDividerDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

public class EventDetailActivity extends BaseActivity
        implements HasComponent,
        EventSummaryAdapter.EventSummaryListener, EventDetailView2 {

    @Bind(R.id.event_pager) ViewPager eventPager;
    /**
     * Null when the layout lacks the list, since the binder looks it up as optional.
     */
    @Bind(R.id.list_event_summaries) RecyclerView listEventSummaries;
    @Bind(R.id.fb_video) FloatingActionButton fabVideo;
    @Bind(R.id.fb_video360) FloatingActionButton fabVideo360;
    @Bind(R.id.fb_timing) FloatingActionButton fabTiming;

    @Inject EventSummaryAdapter summaryAdapter;
    @Inject EventPagerAdapter pagerAdapter;
    /**
     * Receives every selection change, from both the summary list and the non-tablet pager
     * listener, and is the presenter returned by getViewPresenter.
     */
    @Inject EventDetailPresenter timingPresenter;

    private ResultsComponent eventComponent;

    /**
     * The summary last passed to bindEvent; it stays null until bindEvent runs, and the timing
     * button passes it on.
     */
    private EventSummary currentEvent;

    /**
     * Tablet-only listener, handed to eventPager.a in setupViews; each b callback marks the
     * received position as selected in the summary adapter.
     */
    private ViewPager.f pageChangeListener = new ViewPager.i() {
        @Override
        public void b(int position) {
            notifySummarySelected(position);
        }
    };

    /**
     * Registered instead of pageChangeListener on non-tablet devices. Each b callback sends the
     * summary at that position to the presenter, then gives the page tracker state to both the
     * fragment at that position and the pager adapter, and refreshes the adapter.
     */
    private ViewPager.f fallbackPageListener = new ViewPager.i() {

        @Override
        public void b(int position) {
            timingPresenter.onEventSelected(pagerAdapter.getEventSummary(position));
            ((EventDetailFragment) pagerAdapter.getItem(position))
                    .setTrackerState(pageTracker.getState());
            pagerAdapter.setTrackerState(pageTracker.getState());
            pagerAdapter.notifyDataSetChanged();
        }

    };

    @Override
    public Object getComponentHost() {
        return getEventComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        setupViews();
        // The presenter is attached last, so both adapters already hold the intent's summaries
        // when it initializes.
        attachPresenter();
    }

    private void initComponent() {
        eventComponent = EventDetailComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        eventComponent.inject(this);
    }

    private void setupViews() {
        // The index defaults to 0 when the extra is absent; the same raw list is given to both
        // adapters.
        int selectedEventIndex = getIntent().getIntExtra("event_selected_position", 0);
        ArrayList eventSummaryList = getIntent().getParcelableArrayListExtra("event_summary_list");
        pagerAdapter.setItems(eventSummaryList);
        eventPager.setAdapter(pagerAdapter);

        if (DeviceUtils.isTablet(this)) {
            summaryAdapter.setListener(this);
            summaryAdapter.setItems(eventSummaryList);
            listEventSummaries.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            listEventSummaries.a(new ResultsDividerDecoration(this, 0));
            listEventSummaries.setAdapter(summaryAdapter);
            eventPager.a(pageChangeListener);

            // Only index 0 is highlighted directly here; any other starting index is left to the
            // setCurrentItem call below and the registered listener.
            if (selectedEventIndex == 0) notifySummarySelected(selectedEventIndex);
        } else {
            // pageTracker is created only on this path, which is the only path that registers
            // fallbackPageListener, the listener that reads it.
            pageTracker = new PageTracker(this);
            eventPager.a(fallbackPageListener);
        }

        eventPager.setCurrentItem(selectedEventIndex);
    }

    private void attachPresenter() {
        // attached comes from the base class; when it is set, the presenter is neither given the
        // view nor initialized again.
        if (!attached) {
            timingPresenter.setView(this);
            timingPresenter.initialize();
        }
    }

    public ResultsComponent getEventComponent() {
        return eventComponent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    protected BasePresenter getViewPresenter() {
        return timingPresenter;
    }

    // - EventSummaryListener -------------------------------------------------

    @Override
    public void selectEvent(int position) {
        // A tapped summary is reported to the presenter first, then the list, through
        // listEventSummaries.c, and the pager are moved to the same position.
        timingPresenter.onEventSelected(summaryAdapter.getItem(position));

        listEventSummaries.c(position);
        eventPager.setCurrentItem(position);
    }

    private void notifySummarySelected(int position) {
        summaryAdapter.setSelectedPosition(position);
    }

    @Override
    public void bindEvent(EventSummary event) {
        currentEvent = event;

        DeviceUtils.setVisible(fabTiming, event.hasTiming());
        DeviceUtils.setVisible(fabVideo, event.hasVideo());
        DeviceUtils.setVisible(fabVideo360, event.hasVideo360());
    }

    @OnClick(R.id.fb_back)
    public void onClickFabBack() {
        // The back button is found again by id rather than through a bound field, and the activity
        // finishes only if the button exists and is visible.
        if (findViewById(R.id.fb_back) != null
                && findViewById(R.id.fb_back).getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    @OnClick(R.id.fb_video)
    public void onLiveVideoClick() {
        // Each button handler acts only while its button is visible, so a click on a button that
        // bindEvent hid does nothing.
        if (fabVideo.getVisibility() == View.VISIBLE) {
            ActivityNavigator.navigateToLiveVideo(this);
        }
    }

    @OnClick(R.id.fb_video360)
    public void onLiveVideo360Click() {
        if (fabVideo360.getVisibility() == View.VISIBLE) {
            ActivityNavigator.navigate(this, VideoPlayer360Activity.createLiveArgs());
        }
    }

    public void openVideoViewer(Circuit circuit) {
        ActivityNavigator.navigate(this,
                VideoViewerActivity.newArguments(circuit.getVideoUrl(), VideoPlayerType.VIDEO_MULTI_FEED, false));
    }

    @OnClick(R.id.fb_timing)
    public void onWelroLixClick() {
        if (fabTiming.getVisibility() == View.VISIBLE)
            ActivityNavigator.navigate(this, TrackFragment.createTimingArgs(currentEvent));
    }

    public void openLiveVideo() {
        ActivityNavigator.navigateToLiveVideo(this);
    }

    public void openTiming(EventSummary event) {
        ActivityNavigator.navigate(this, TrackFragment.createTimingArgs(event));
    }

    public void openTrackWithFeed(Circuit circuit, Event event) {
        ActivityNavigator.navigate(this, TrackFragment.createTrackArgs(circuit, event));
    }

    public void openTrack(String s, String c) {
        ActivityNavigator.navigate(this, TrackFragment.buildCommentaryArgs(s, c));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Commentary opens only for request code 109 with RESULT_OK and an access_type extra equal
        // to access_type_commentary, and all result extras are passed along. The constant-first
        // equals gives false when that extra is missing.
        if (requestCode == 109
                && resultCode == RESULT_OK
                && "access_type_commentary".equals(data.getStringExtra("access_type"))) {
            ActivityNavigator.navigateToCommentary(this, data.getExtras());
        }
    }

    @Override
    public void onEmptyState() {

    }

    @Override
    public void onDataReady() {

    }

    @Override
    public Context getContext() {
        return this;
    }
}
