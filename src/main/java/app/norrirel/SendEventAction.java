/*
 * Builds an analytics screen destination from the current screen state and hands it to
 * dispatchScreen. The index picks how stateSource is read: 0 as the time-pass state, 1 as the
 * collection listing, 2 as the detail screen, and anything else as the welcome screen. A state of
 * the wrong type throws ClassCastException. The two-argument constructor fixes the index at 0.
 */
package app.norrirel;

import app.analytics.DetailAltDestination;
import app.analytics.FlowDestination;
import app.analytics.GpDetailDestination;
import app.analytics.HubDestination;
import app.analytics.OnboardingItemIota;
import app.analytics.RailListDestination;
import app.analytics.RouteBase;

import app.analytics3.EventDispatcher;

import app.browse.config.GpCollectionListingScreenState;
import app.browse.config.GpDetailScreenState;

import app.datetime.DateTimeKt;

import app.event.BroadcastEntity;
import app.event.EventEntity;

import app.welrolix.state.WelroLixWelcomeScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.LocalDateTime;

import r1.v0_2;

public final class SendEventAction implements Function0 {
    public final int index;
    public final EventDispatcher eventSink;
    public final v0_2 stateSource;

    public SendEventAction(EventDispatcher eventSink, v0_2 stateSource, int index) {
        this.index = index;
        this.eventSink = eventSink;
        this.stateSource = stateSource;
    }

    public SendEventAction(v0_2 stateSource, EventDispatcher eventSink) {
        this.index = 0;
        this.stateSource = stateSource;
        this.eventSink = eventSink;
    }

    @Override
    public Object invoke() {
        if (index == 0) {
        // The state is fetched afresh for each field, so every value comes from whatever state is
        // current at that moment.
        BroadcastEntity broadcast = ((TimePassState) stateSource.getValue()).broadcast;
        String broadcastName = broadcast != null ? broadcast.name : null;
        EventEntity event = ((TimePassState) stateSource.getValue()).event;
        String eventName = event != null ? event.title : null;
        // Nothing is sent unless both names are present; a missing broadcast, or a broadcast
        // without a name, skips the event entirely.
        if (broadcastName != null && eventName != null) {
            // The year comes from the current clock and not from the event itself.
            String year = String.valueOf(DateTimeKt.now(LocalDateTime.Companion).getYear());
            HubDestination hub = new HubDestination(year, eventName, broadcastName);
            eventSink.dispatchScreen(hub);
        }
        return Unit.INSTANCE;
    } else {
        if (index == 1) {
            // Coming from all videos sends the shared OnboardingItemIota destination; otherwise a
            // rail list destination named by the playlist title is sent.
            RouteBase destination = ((GpCollectionListingScreenState) stateSource.getValue()).fromAllVideos ? OnboardingItemIota.instance : new RailListDestination(((GpCollectionListingScreenState) stateSource.getValue()).playlistTitle);
            eventSink.dispatchScreen(destination);
            return Unit.INSTANCE;
        }
        if (index == 2) {
            // Coming from all videos uses only the GP title; otherwise both the playlist title and
            // the GP title are sent.
            RouteBase destination = ((GpDetailScreenState) stateSource.getValue()).fromAllVideos ? new DetailAltDestination(((GpDetailScreenState) stateSource.getValue()).gpTitle) : new GpDetailDestination(((GpDetailScreenState) stateSource.getValue()).gpPlaylistTitle, ((GpDetailScreenState) stateSource.getValue()).gpTitle);
            eventSink.dispatchScreen(destination);
            return Unit.INSTANCE;
        }
        // Fallback for every index above 2 and every negative index: the welcome screen's year and
        // race name.
        FlowDestination flow = new FlowDestination(((WelroLixWelcomeScreenState) stateSource.getValue()).welroLixYear, ((WelroLixWelcomeScreenState) stateSource.getValue()).welroLixRaceName);
        eventSink.dispatchScreen(flow);
        return Unit.INSTANCE;
    }}
}
