/*
 * Shows live timing in a TimingView and reports what the user views to analytics. createArguments
 * packs the live stream host, port and token plus three page labels into a Bundle, and onCreate
 * and initPages read them back from the Intent extras, so both ends must use the same keys. The
 * track pages are built from the labels before the first screen event is sent, and the TimingView
 * listeners turn screen changes into championship screen events and option changes into session
 * events. Without complete connection data the activity finishes; otherwise it connects in
 * onResume and disconnects and clears in onStop.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.Bind;

import javax.inject.Inject;

import com.fennovex.officialmotogp.R;
import com.fennovex.timinglibrary.listener.TrackGapTypeListener;
import com.fennovex.timinglibrary.listener.TrackIntermediateTypeListener;
import com.fennovex.timinglibrary.listener.TrackLapTypeListener;
import com.fennovex.timinglibrary.listener.TrackScreenListener;
import com.fennovex.timinglibrary.listener.TrackStandingTypeListener;
import com.fennovex.timinglibrary.ui.view.timing.TimingView;
import com.talnora.motogp.analytics.AnalyticsTracker;
import com.talnora.motogp.analytics.ScreenType;
import com.talnora.motogp.analytics.tracking.TimingEventType;
import com.talnora.motogp.analytics.tracking.TrackingEventFactory;
import com.talnora.motogp.analytics.tracking.pages.ChampionshipTrackPage;
import com.talnora.motogp.analytics.tracking.pages.GrandPrixTrackPage;
import com.talnora.motogp.analytics.tracking.pages.SessionTrackPage;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.TimingComponent;
import com.talnora.motogp.internal.di.components.TimingComponentBuilder;
import com.talnora.motogp.model.LiveStreamInfo;
import com.talnora.motogp.presenter.BasePresenter;

public class TimingActivity extends BaseActivity implements HasComponent {

    @Bind(R.id.timingView) TimingView timingView;

    @Inject TrackingEventFactory eventFactory;
    @Inject AnalyticsTracker tracker;
    /**
     * All three pages carry the same grand prix, championship and session labels; the name on the
     * championship and session pages is overwritten before each send.
     */
    private GrandPrixTrackPage grandPrixPage;
    private ChampionshipTrackPage championshipPage;
    private SessionTrackPage sessionPage;

    /**
     * Read from the Intent in onCreate; the port is -1 when its extra is absent, which the
     * validity check rejects.
     */
    private String liveHost;
    private int livePort;
    private String liveToken;

    private TimingComponent component;

    /**
     * liveStream must not be null, since its getters are called directly; the keys must match
     * those read in onCreate and initPages.
     */
    public static Bundle createArguments(LiveStreamInfo liveStream, String grandPrix, String championship, String session) {
        Bundle args = new Bundle();
        args.putString("param_live_host", liveStream.getHost());
        args.putInt("param_live_port", liveStream.getPort());
        args.putString("param_live_token", liveStream.getToken());
        args.putString("track_page_grandprix", grandPrix);
        args.putString("track_page_championship", championship);
        args.putString("track_page_session", session);
        return args;
    }

    /**
     * Returns null, so no presenter is handed to the base class.
     */
    @Override protected BasePresenter getPresenter() {
        return null;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initScreen();
        // Must come before sendGrandPrixScreen, which uses the injected tracker and eventFactory.
        initComponent();
        // The pages must exist before any screen event is sent or any listener fires.
        initPages();
        sendGrandPrixScreen();
        liveHost = getIntent().getStringExtra("param_live_host");
        livePort = getIntent().getIntExtra("param_live_port", -1);
        liveToken = getIntent().getStringExtra("param_live_token");
        // Without complete connection data there is nothing to show
        if (liveToken != null && !liveToken.isEmpty() && livePort >= 0 && liveHost != null && !liveHost.isEmpty()) {
            // Screen changes first copy the current options onto the championship page and then
            // send it as a screen event.
            timingView.setTrackScreenListener(new TrackScreenListener() {
                @Override public void onLiveStanding(String screen, TimingView.Options.Standing standing, TimingView.Options.Lap lap, TimingView.Options.Intermediates intermediate, TimingView.Options.Gap gap) {
                    // If an option matches no case below, nothing is set and the page keeps its
                    // earlier value for it.
                    championshipPage.setScreen(screen);

                    // A null standing or gap clears that type on the page, while lap and
                    // intermediate are switched on directly and so must be non-null, as switching
                    // on a null enum throws a NullPointerException.
                    if (standing != null) {
                        switch (standing) {
                            case TIMING_OPTION_STANDING_CURRENT:
                                championshipPage.setStandingType("current");
                                break;
                            case TIMING_OPTION_STANDING_COMBINED:
                                championshipPage.setStandingType("combined");
                                break;
                        }
                    } else {
                        championshipPage.setStandingType(null);
                    }

                    switch (lap) {
                        case TIMING_OPTION_LAP_BEST:
                            championshipPage.setLapType("best");
                            break;
                        case TIMING_OPTION_LAP_CURRENT:
                            championshipPage.setLapType("current");
                            break;
                        case TIMING_OPTION_LAP_LAST:
                            championshipPage.setLapType("last");
                            break;
                    }

                    switch (intermediate) {
                        case TIMING_OPTION_INTERMEDIATES_ACCUMULATED:
                            championshipPage.setIntermediatesType("accumulated");
                            break;
                        case TIMING_OPTION_INTERMEDIATES_SPLIT:
                            championshipPage.setIntermediatesType("split");
                            break;
                        case TIMING_OPTION_INTERMEDIATES_SECTOR:
                            championshipPage.setIntermediatesType("sector");
                            break;
                    }

                    if (gap != null) {
                        switch (gap) {
                            case TIMING_OPTION_GAP_FIRST:
                                championshipPage.setGapType("");
                                break;
                            case TIMING_OPTION_GAP_PREVIOUS:
                                championshipPage.setGapType("gapp");
                                break;
                        }
                    } else {
                        championshipPage.setGapType(null);
                    }

                    // Sent once after all four options are set, so the event carries the whole
                    // combination, for example current standing with best laps and split
                    // intermediates.
                    sendChampionshipScreen("livestanding");
                }

                // These screens send only their name; the options left on the page by the last
                // live-standing callback go out with them.
                @Override public void onWorldStanding() {
                    sendChampionshipScreen("worldstanding");
                }

                @Override public void onIntermediates() {
                    sendChampionshipScreen("intermediates");
                }

                @Override public void onWeather() {
                    sendChampionshipScreen("weather");
                }
            });
            // Option changes become session events: the screen string is the session page's name
            // and the event type names the chosen option.
            timingView.setTrackIntermediateTypeListener(new TrackIntermediateTypeListener() {
                @Override public void onAccumulated(String screen) {
                    setIntermediateAccumulated(screen);
                }

                @Override public void onSector(String screen) {
                    setIntermediateSector(screen);
                }

                @Override public void onSplit(String screen) {
                    setIntermediateSplit(screen);
                }
            });
            timingView.setTrackLapTypeListener(new TrackLapTypeListener() {
                @Override public void onCurrent(String screen) {
                    setLapCurrent(screen);
                }

                @Override public void onLast(String screen) {
                    setLapLast(screen);
                }

                @Override public void onBest(String screen) {
                    setLapBest(screen);
                }
            });
            timingView.setTrackStandingTypeListener(new TrackStandingTypeListener() {
                @Override public void onCurrent(String screen) {
                    setStandingCurrent(screen);
                }

                @Override public void onCombined(String screen) {
                    setStandingCombined(screen);
                }
            });
            timingView.setTrackGapTypeListener(new TrackGapTypeListener() {
                @Override public void onFirst(String screen) {
                    setGapFirst(screen);
                }

                @Override public void onPrevious(String screen) {
                    setGapPrevious(screen);
                }
            });
        } else {
            // onResume repeats the same check, so no connection is attempted without complete
            // data.
            finish();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Connecting on every resume restores the stream after onStop has dropped it.
        if (liveToken != null && !liveToken.isEmpty() && livePort >= 0 && liveHost != null && !liveHost.isEmpty()) {
            // The address is host and port joined by a colon, for example host "h" with port 9000
            // gives "h:9000".
            timingView.connect(liveHost + ":" + livePort, liveToken);
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // Disconnecting and clearing here means a return to the screen starts from an empty view
        // and a fresh connection.
        timingView.disconnect();
        timingView.clear();
    }

    @Override public Object getComponent() {
        return getTimingComponent();
    }

    public TimingComponent getTimingComponent() {
        return component;
    }

    private void initComponent() {
        component = TimingComponentBuilder.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build();
        component.inject(this);
    }

    private void initPages() {
        // A missing extra gives a null label, which is passed to the pages as it is.
        String grandPrix = getIntent().getStringExtra("track_page_grandprix");
        String championship = getIntent().getStringExtra("track_page_championship");
        String session = getIntent().getStringExtra("track_page_session");
        grandPrixPage = new GrandPrixTrackPage(grandPrix, championship, session);
        championshipPage = new ChampionshipTrackPage(grandPrix, championship, session);
        sessionPage = new SessionTrackPage(grandPrix, championship, session);
    }

    private void sendGrandPrixScreen() {
        // Sent once per onCreate, so a recreated activity reports the grand prix screen again.
        tracker.trackScreen(eventFactory.createScreenEvent(ScreenType.TIMING, grandPrixPage));
    }

    private void sendChampionshipScreen(String screen) {
        // The name is set on the shared page just before sending, so each event names the screen
        // that caused it.
        championshipPage.setName(screen);
        tracker.trackScreen(eventFactory.createScreenEvent(ScreenType.TIMING, championshipPage));
    }

    /**
     * action is the screen string from the timing view and becomes the session page's name; label
     * selects the event type.
     */
    private void sendTimingEvent(String action, TimingEventType label) {
        sessionPage.setName(action);
        tracker.trackEvent(eventFactory.createEvent(label, sessionPage));
    }


    /**
     * This and the following setters only fix the event type and all send through sendTimingEvent.
     */
    private void setIntermediateAccumulated(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_INTERMEDIATES_TYPE_ACCUMULATED);
    }

    private void setIntermediateSector(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_INTERMEDIATES_TYPE_SECTOR);
    }

    private void setIntermediateSplit(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_INTERMEDIATES_TYPE_SPLIT);
    }


    private void setLapCurrent(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_LAP_TYPE_CURRENT);
    }

    private void setLapLast(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_LAP_TYPE_LAST);
    }

    private void setLapBest(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_LAP_TYPE_BEST);
    }


    private void setStandingCurrent(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_STANDING_TYPE_CURRENT);
    }

    private void setStandingCombined(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_STANDING_TYPE_COMBINED);
    }


    private void setGapFirst(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_GAP_TYPE_FIRST);
    }

    private void setGapPrevious(String action) {
        sendTimingEvent(action, TimingEventType.TIMING_GAP_TYPE_PREVIOUS);
    }


    @Override public int getLayoutId() {
        return R.layout.activity_timing;
    }
}
