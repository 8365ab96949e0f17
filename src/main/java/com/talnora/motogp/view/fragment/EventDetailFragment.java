/*
 * Drives an event's detail screen. It has a header whose state depends on the current time, a main
 * tab bar that switches between the schedule, a track-data web page and a guide web page, and a
 * per-day session schedule shown in local or racetrack time. initialize injects the presenter,
 * wires the adapter, asks the presenter to load the event whose id came in the arguments, and then
 * attaches the tab and layout listeners; the presenter answers through renderEvent, renderWeather
 * and the loading methods. renderEvent stores the event and the two lists of day keys that the
 * schedule tabs are indexed by. Every notion of now is System.currentTimeMillis() minus
 * timeOffset, and two Runnables on a shared Handler tick the header countdowns.
 */
package com.talnora.motogp.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.util.DateFormatter;
import com.talnora.data.util.preferences.PageTracker;
import com.talnora.motogp.internal.di.components.ResultsComponent;
import com.talnora.motogp.model.Circuit;
import com.talnora.motogp.model.Event;
import com.talnora.motogp.model.HomeAlert;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.EventDetailPresenter2;
import com.talnora.motogp.util.DateUtils;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.FontUtils;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.EventDetailView;
import com.talnora.motogp.view.activity.EventDetailActivity;
import com.talnora.motogp.view.adapter.SessionsAdapter;
import com.talnora.motogp.view.widget.LinearLayoutAsPicassoTarget;

import java.util.ArrayList;
import java.util.List;

public class EventDetailFragment extends BaseFragment implements SessionsAdapter.SessionsAdapterListener, EventDetailView, AlarmDialogFragment.AlarmSetListener {

    @Bind(R.id.ly_eventdet_content)
    View content;
    @Bind(R.id.eventdet_header)
    LinearLayoutAsPicassoTarget header;
    @Bind(R.id.tv_eventdet_day)
    TextView tvEventDay;
    @Bind(R.id.tv_eventdet_month)
    TextView tvEventMonth;
    @Bind(R.id.im_eventdet_circuit_flag)
    ImageView imCircuitFlag;
    @Bind(R.id.tv_eventdet_name)
    TextView tvEventName;
    @Bind(R.id.tv_eventdet_type)
    TextView tvEventType;
    @Bind(R.id.tabs_eventdet)
    TabLayout tabLayout;

    @Bind(R.id.progress_bar)
    View progress;

    @Bind(R.id.tv_eventdet_header_dates)
    TextView tvHeaderEventDates;
    @Bind(R.id.tv_eventdet_header_countdown)
    TextView tvHeaderEventCountdown;
    @Bind(R.id.ly_eventdet_header_next_session)
    View lyHeaderNextSession;
    @Bind(R.id.tv_eventdet_header_session_name)
    TextView tvHeaderEventSessionName;
    @Bind(R.id.tv_eventdet_session_countdown)
    TextView tvSessionCountdown;
    @Bind(R.id.ly_eventdet_header_session_live)
    View lyHeaderSessionLive;
    @Bind(R.id.tv_eventdet_session_live_shortname)
    TextView tvSessionLiveShortname;
    @Bind(R.id.ly_eventdet_session_live_weather)
    View lyEventdetSessionLiveWeather;
    @Bind(R.id.im_eventdet_session_live_weather)
    ImageView imSessionLiveWeather;
    @Bind(R.id.tv_eventdet_session_live_airtemp)
    TextView tvSessionLiveAirTemp;
    @Bind(R.id.tv_eventdet_session_live_groundtemp)
    TextView tvSessionLiveGroundTemp;

    @Bind(R.id.ly_evendet_finished_buttons)
    View lyFinishedButtons;
    @Bind(R.id.ly_evendet_finished_buttons_watch_race)
    LinearLayout lyFinishedButtonsWatchRace;
    @Bind(R.id.ly_evendet_finished_buttons_test)
    View lyFinishedButtonsTest;
    @Bind(R.id.finished_textview)
    TextView finished_textview;
    @Bind(R.id.bt_evendet_finished_timing)
    View btFinishedTiming;
    @Bind(R.id.bt_eventdet_results_and_races)
    Button btResultsAndRaces;
    @Bind(R.id.bt_eventdet_watch_race)
    LinearLayout btWatchRace;

    @Bind(R.id.bt_home_header_worldchamp)
    Button btWorldchamp;

    @Bind(R.id.ly_eventdet_schedule)
    View lySchedule;
    @Bind(R.id.tabs_eventdet_schedule)
    TabLayout tabLayoutSchedule;
    @Bind(R.id.tv_eventdet_schedule_day)
    TextView tvDay;
    @Bind(R.id.rg_eventdet_schedule_time)
    RadioGroup rgTime;
    @Bind(R.id.rb_eventdet_schedule_racelt)
    RadioButton rbRaceLt;
    @Bind(R.id.rb_eventdet_schedule_yourlt)
    RadioButton rbYourLt;
    @Bind(R.id.list_sessions)
    RecyclerView sessionsList;

    @Bind(R.id.wv_eventdet_track_data)
    WebView wvTrackData;
    @Bind(R.id.wv_eventdet_guide)
    WebView wvGuide;

    /**
     * Neither field is assigned in this class, yet setupViews and loadPresenterData use both.
     * initialize therefore calls bindPresenter first.
     */
    EventDetailPresenter2 presenter;
    SessionsAdapter sessionsAdapter;

    private boolean isTablet;
    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the fragment,
     * so both countdown Runnables run on that thread.
     */
    private Handler handler = new Handler();
    private int eventId;
    private Event event;
    /**
     * Keys of the local and race schedules, copied in key order by renderEvent. Entry i is the day
     * shown by schedule tab i in the matching time mode, so the tab order must never diverge from
     * these lists.
     */
    private List<Long> dayTimestamps;
    private List<Long> sessionTimestamps;
    private PageTracker scheduleSettings;
    // 0: local time, 1: racetrack time
    private int timeMode;
    private ViewTreeObserver layoutObserver;

    /**
     * Read once in setupViews from scheduleSettings. For example, with an offset of 60000 the
     * countdown to a start time T is T minus (now minus 60000), one minute longer than the raw
     * clock would give.
     */
    private long timeOffset;
    private AlarmDialogFragment alarmDialog;

    /**
     * Only a selection change matters, so reselecting the current tab does nothing.
     */
    private TabLayout.OnTabSelectedListener mainTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            onMainTabSelected();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private TabLayout.OnTabSelectedListener scheduleTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            onScheduleTabSelected();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Clamps the remaining time at zero, formats it and reposts itself every second while time
     * remains. The tick that reaches zero ends the loop and reloads the event, so the next
     * renderEvent moves the header to its next state. For example, a start at 10:00:05 seen at
     * 10:00:04 shows 1000 ms and reposts; the next tick clamps to 0 and triggers the reload.
     */
    private Runnable eventCountdown = new Runnable() {
        @Override
        public void run() {
            long updatedCountdown = event.getStartTime() - (System.currentTimeMillis() - timeOffset);
            if (updatedCountdown < 0) {
                updatedCountdown = 0;
            }

            String date = DateFormatter.formatCountdown(updatedCountdown);
            Spannable numberDays = styleCountdown(date, R.color.calendar_light_grey, R.dimen.eventdet_text_countdown_medium);
            // The view is null after unbind, and a tick may still be queued then.
            if (tvHeaderEventCountdown != null) {
                tvHeaderEventCountdown.setText(numberDays);
            }
            if (updatedCountdown > 0) {
                handler.postDelayed(this, 1000);
            } else {
                presenter.setEventId(event.getId());
                presenter.loadEvent();
            }

        }
    };

    /**
     * Same loop for the next session. It reads event.getNextSession() on every tick, so it may
     * only be posted while that session exists; refreshHeader ensures this because showNextSession
     * is reached only when getNextSession() is not null. The reload uses the eventId field rather
     * than event.getId().
     */
    private Runnable sessionCountdown = new Runnable() {
        @Override
        public void run() {
            long updatedCountdown = event.getNextSession().getStartTime() - (System.currentTimeMillis() - timeOffset);
            if (updatedCountdown < 0) {
                updatedCountdown = 0;
            }

            String date = DateFormatter.formatCountdown(updatedCountdown);
            Spannable numberDays = styleCountdown(date, R.color.calendar_light_grey, R.dimen.eventdet_text_session_countdown_medium);
            if (tvSessionCountdown != null) {
                tvSessionCountdown.setText(numberDays);
            }
            if (updatedCountdown > 0) {
                handler.postDelayed(this, 1000);
            } else {
                presenter.setEventId(eventId);
                presenter.loadEvent();
            }

        }
    };

    /**
     * The bundle passed to g carries the id under "eventId", the same key a(Bundle) reads back
     * from j(). The two strings must stay equal.
     */
    public static EventDetailFragment newInstance(int eventId) {
        EventDetailFragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putInt("eventId", eventId);
        fragment.g(args);
        return fragment;
    }

    @OnClick(R.id.rb_eventdet_schedule_yourlt)
    public void onLocalTimeClick() {
        selectTimeMode(0);
    }


    @OnClick(R.id.rb_eventdet_schedule_racelt)
    public void onRaceTimeClick() {
        selectTimeMode(1);
    }

    /**
     * Reads the event id back from the arguments and creates scheduleSettings. setupViews, the
     * layout listener and y() all read from scheduleSettings later.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        eventId = j().getInt("eventId");
        scheduleSettings = new PageTracker(getContext());

        isTablet = DeviceUtils.isTablet(getContext());

    }

    /**
     * The order is required. Injection must happen before setupViews touches the adapter and
     * before loadPresenterData calls the presenter. setupViews also captures layoutObserver, which
     * setupListeners then registers on.
     */
    @Override
    protected void initialize(Bundle savedInstanceState) {
        bindPresenter();

        setupViews();

        loadPresenterData();

        setupListeners();
    }

    private void bindPresenter() {
        getComponent(ResultsComponent.class).inject(this);
    }

    /**
     * Turning off state saving on the radio group and both buttons stops the framework from
     * restoring a checked button on its own. The checked state then comes only from the saved time
     * mode through applyTimeMode.
     */
    private void setupViews() {
        sessionsList.setAdapter(sessionsAdapter);
        sessionsAdapter.setListener(this);

        layoutObserver = rgTime.getViewTreeObserver();

        rgTime.setSaveEnabled(false);
        rbRaceLt.setSaveEnabled(false);
        rbYourLt.setSaveEnabled(false);

        timeOffset = scheduleSettings.getTimeOffset();
    }

    private void loadPresenterData() {
        presenter.setView(this);
        presenter.setEventId(eventId);
        presenter.loadEvent();
    }

    /**
     * The global-layout listener applies the saved time mode once the radio group has been laid
     * out, then removes itself so it runs only once. Below API 16 only the older removal method
     * name exists, hence the version check.
     */
    private void setupListeners() {
        tabLayout.setOnTabSelectedListener(mainTabListener);
        tabLayoutSchedule.setOnTabSelectedListener(scheduleTabListener);

        layoutObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // When the views are already unbound, the listener does nothing.
                if (rgTime != null) {
                    applyTimeMode(scheduleSettings.getTimeMode());
                    if (Build.VERSION.SDK_INT < 16) {
                        rgTime.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        rgTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    /**
     * Reloads the saved time mode and applies it, then rebuilds the header, which posts any
     * countdown the new header state shows. Until renderEvent has stored an event, refreshHeader
     * does nothing.
     */
    @Override
    public void y() {
        super.y();
        timeMode = scheduleSettings.getTimeMode();
        applyTimeMode(timeMode);
        refreshHeader();
    }

    /**
     * Stops both countdown loops. refreshHeader is the only place that posts them again.
     */
    @Override
    public void z() {
        super.z();
        handler.removeCallbacks(sessionCountdown);
        handler.removeCallbacks(eventCountdown);
    }

    /**
     * The null check covers a fragment whose presenter was never assigned.
     */
    @Override
    public void A() {
        super.A();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * content becomes INVISIBLE rather than GONE, so it keeps its space in the layout while the
     * progress view shows.
     */
    @Override
    public void showLoading() {
        if (content != null) {
            content.setVisibility(View.INVISIBLE);
        }

        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns without touching views when x() is null. The field checks after that cover views
     * that are already unbound.
     */
    @Override
    public void hideLoading() {
        if (x() == null) return;

        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }

        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored when x() is null. Otherwise it stores the event and copies both schedules' key sets
     * before building any tabs, because refreshScheduleTabs and onScheduleTabSelected index those
     * lists by tab position.
     */
    @Override
    public void renderEvent(final Event event) {
        if (x() == null) return;

        this.event = event;

        dayTimestamps = new ArrayList<>(event.getLocalSchedule().navigableKeySet());
        sessionTimestamps = new ArrayList<>(event.getRaceSchedule().navigableKeySet());

        // Race events show the race day and month; all others show the start day and month.
        tvEventDay.setText(event.isRace() ? event.getRaceDay() : event.getStartDay());
        tvEventMonth.setText(event.isRace() ? event.getRaceMonth() : event.getStartMonth());
        Context context = getContext();
        tvEventName.setText(event.getName());

        // Ids of 2000 or more hide the flag and the type, get no track data or track tab, use
        // their own finished-state buttons and show no weather.
        if (event.getId() >= 2000) {
            imCircuitFlag.setVisibility(View.INVISIBLE);
            tvEventType.setVisibility(View.INVISIBLE);
        } else {
            imCircuitFlag.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, imCircuitFlag, event.getFlagUrl());
            tvEventType.setVisibility(View.VISIBLE);
            tvEventType.setText(event.getType());
        }

        refreshHeader();

        // Tablets get the tablet header image and all other devices get the regular one.
        String headerImagePath = isTablet ? event.getTabletHeaderImage() : event.getHeaderImage();
        ImageLoader.loadBackground(context, header, headerImagePath);

        refreshScheduleTabs();

        FontUtils.applyFont(context, tabLayout, "SourceSansPro-Semibold.ttf");
        FontUtils.applyFont(context, tabLayoutSchedule, "SourceSansPro-Semibold.ttf");

        // This runs after refreshScheduleTabs because rebuilding the tabs creates new tab views
        // that need the weights again.
        if (DeviceUtils.isLandscape(context)) {
            stretchScheduleTabs();
        }

        // With no guide URL, b(2) is called only while three tabs remain, so a second render of
        // the same event does not repeat it; with a URL the guide page loads now.
        if (TextUtils.isEmpty(event.getGuideUrl())) {
            if (tabLayout.getTabCount() == 3)
                tabLayout.b(2);
        } else {
            wvGuide.loadUrl(event.getGuideUrl());
        }

        if (event.getId() >= 2000) {
            // The track tab is still at index 1 only on the first render: three tabs with a guide, two without
            if (tabLayout.getTabCount() == (TextUtils.isEmpty(event.getGuideUrl()) ? 2 : 3))
                tabLayout.b(1);
        } else {
            // Events with ids below 2000 load their track data page into the web view while it is
            // still hidden.
            wvTrackData.loadUrl(event.getTrackDataUrl());
        }
    }

    /**
     * Hides every header state, chooses one, and posts a countdown only when the chosen state made
     * its view visible.
     */
    private void refreshHeader() {
        if (event != null) {
            hideHeaderViews();
            showHeaderState();
            if (tvHeaderEventCountdown.getVisibility() == View.VISIBLE) {
                handler.post(eventCountdown);
            }

            if (lyHeaderNextSession.getVisibility() == View.VISIBLE) {
                handler.post(sessionCountdown);
            }
        }
    }

    private void hideHeaderViews() {
        tvHeaderEventCountdown.setVisibility(View.GONE);
        tvHeaderEventDates.setVisibility(View.GONE);
        lyHeaderNextSession.setVisibility(View.GONE);
        lyHeaderSessionLive.setVisibility(View.GONE);
        lyFinishedButtons.setVisibility(View.GONE);
    }

    /**
     * The checks go in priority order. A live session wins over everything; before the start, a
     * countdown or the date range shows depending on hasCountdown; before the end, the next
     * session shows if one exists; otherwise the finished buttons show. For example, with no live
     * session, now between start and end, and no next session, the finished buttons appear.
     */
    private void showHeaderState() {
        long actualTime = System.currentTimeMillis() - timeOffset;
        if (event.getLiveSession() != null) {
            showSessionLive();
        } else if (actualTime < event.getStartTime()) {
            if (event.hasCountdown()) {
                showEventCountdown();
            } else {
                showEventDates();
            }
        } else if (actualTime < event.getEndTime() && event.getNextSession() != null) {
            showNextSession();
        } else {
            showFinishedButtons();
        }
    }

    private void showSessionLive() {
        lyHeaderSessionLive.setVisibility(View.VISIBLE);
        if (event.getLiveSession() != null) {
            tvSessionLiveShortname.setText(event.getLiveSession().getShortName());
        }
        // The result comes back asynchronously through renderWeather.
        presenter.loadWeather();
    }

    private void showEventCountdown() {
        tvHeaderEventCountdown.setVisibility(View.VISIBLE);
    }

    private void showEventDates() {
        tvHeaderEventDates.setVisibility(View.VISIBLE);
        tvHeaderEventDates.setText(DateUtils.formatDateRange(getContext(), event.getDateRange()));
    }

    private void showNextSession() {
        lyHeaderNextSession.setVisibility(View.VISIBLE);

        Circuit circuit = event.getNextSession();

        // The header text is the short name, a space, then the full name.
        tvHeaderEventSessionName.setText(circuit.getShortName() + " " + circuit.getName());
    }

    /**
     * btResultsAndRaces is hidden in every branch. Ids of 2000 or more and non-race events show
     * the lyFinishedButtonsTest group without the world-champion button; ids of 2000 or more also
     * get the event_over text. Race events show the watch-race group, whose button appears only
     * with a race session and whose world-champion button appears only when hasWorldChampion is
     * true.
     */
    private void showFinishedButtons() {
        lyFinishedButtons.setVisibility(View.VISIBLE);
        btResultsAndRaces.setVisibility(View.GONE);

        if (event.getId() >= 2000) {
            finished_textview.setText(getContext().getString(R.string.event_over));
            lyFinishedButtonsTest.setVisibility(View.VISIBLE);
            lyFinishedButtonsWatchRace.setVisibility(View.GONE);
            btWorldchamp.setVisibility(View.GONE);
        } else if (event.isRace()) {
            lyFinishedButtonsWatchRace.setVisibility(View.VISIBLE);
            btWatchRace.setVisibility(event.getRaceSession() != null ? View.VISIBLE : View.GONE);
            lyFinishedButtonsTest.setVisibility(View.GONE);
            btWorldchamp.setVisibility(!event.hasWorldChampion() ? View.GONE : View.VISIBLE);
        } else {
            lyFinishedButtonsTest.setVisibility(View.VISIBLE);
            lyFinishedButtonsWatchRace.setVisibility(View.GONE);
            btWorldchamp.setVisibility(View.GONE);
        }

    }

    /**
     * For ids of 2000 or more the weather block stays hidden and the argument is never read. An
     * icon id of 0 leaves the previous image in place.
     */
    @Override
    public void renderWeather(HomeAlert weather) {
        if (event.getId() >= 2000) {
            lyEventdetSessionLiveWeather.setVisibility(View.GONE);
        } else {
            lyEventdetSessionLiveWeather.setVisibility(View.VISIBLE);
            tvSessionLiveAirTemp.setText(a(R.string.temp_degrees, weather.getAirTemperature()));
            tvSessionLiveGroundTemp.setText(a(R.string.temp_degrees, weather.getGroundTemperature()));
            if (weather.getWeatherIcon() != 0) {
                imSessionLiveWeather.setImageResource(weather.getWeatherIcon());
            }
        }
    }

    /**
     * Takes the TabLayout's first child as the strip holding one view per tab and gives each tab a
     * weight of 1, so the tabs share the width equally. This assumes that child is a ViewGroup
     * whose children carry LinearLayout params.
     */
    private void stretchScheduleTabs() {
        ViewGroup slidingTabStrip = (ViewGroup) tabLayoutSchedule.getChildAt(0);

        for (int i = 0; i < tabLayoutSchedule.getTabCount(); i++) {
            View tab = slidingTabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1;
            tab.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Position 0 always shows the schedule and hides both web views. Position 1 shows track data
     * only for ids below 2000. Any other position of 1 or more shows the guide, and the presenter
     * is told which web page was chosen.
     */
    private void onMainTabSelected() {
        if (tabLayout.getSelectedTabPosition() == 0) {
            lySchedule.setVisibility(View.VISIBLE);
            wvTrackData.setVisibility(View.GONE);
            wvGuide.setVisibility(View.GONE);
        } else if (tabLayout.getSelectedTabPosition() == 1 && event.getId() < 2000) {
            lySchedule.setVisibility(View.GONE);
            wvTrackData.setVisibility(View.VISIBLE);
            wvGuide.setVisibility(View.GONE);

            presenter.onTrackDataSelected(event);
        } else if (tabLayout.getSelectedTabPosition() >= 1) {
            // A test event (id 2000 or more) has no track tab, so its guide sits at index 1
            lySchedule.setVisibility(View.GONE);
            wvTrackData.setVisibility(View.GONE);
            wvGuide.setVisibility(View.VISIBLE);

            presenter.onGuideSelected(event);
        }
    }

    /**
     * Takes the day key at the selected position from the list for the current mode and hands that
     * day's sessions to the adapter. lastDay is true only when the selected tab is the final one
     * and its day starts before today's day start; then the last item index goes to
     * sessionsList.a, otherwise 0. For example, with keys D1 < D2 < D3, today after D3 and tab 2
     * selected, lastDay is true and 5 sessions pass 4.
     */
    private void onScheduleTabSelected() {
        int tabIndex = tabLayoutSchedule.getSelectedTabPosition();
        boolean lastDay = false;
        if (timeMode == 0) {
            long currentDay = DateFormatter.getDayStart(System.currentTimeMillis() - timeOffset, event.getLocalTimeZone());
            long selectedDay = dayTimestamps.get(tabIndex);
            if (tabIndex == tabLayoutSchedule.getTabCount() - 1 && selectedDay < currentDay) {
                lastDay = true;
            }
            tvDay.setText(DateFormatter.formatDay(dayTimestamps.get(tabIndex), event.getLocalTimeZone(), ""));
            sessionsAdapter.setSessions(event.getLocalSchedule().get(selectedDay), lastDay);
        } else {
            long currentDay = DateFormatter.getDayStart(System.currentTimeMillis() - timeOffset, event.getRaceTimeZone());
            long selectedDay = sessionTimestamps.get(tabIndex);
            if (tabIndex == tabLayoutSchedule.getTabCount() - 1 && selectedDay < currentDay) {
                lastDay = true;
            }
            tvDay.setText(DateFormatter.formatDay(sessionTimestamps.get(tabIndex), event.getRaceTimeZone(), ""));
            sessionsAdapter.setSessions(event.getRaceSchedule().get(selectedDay), lastDay);
        }

        if (sessionsAdapter.getItemCount() > 0 & lastDay) {
            sessionsList.a(sessionsAdapter.getItemCount() - 1);
        } else {
            sessionsList.a(0);
        }
    }

    /**
     * Saves and stores the mode, then rebuilds the day tabs from that mode's key list. The
     * previously selected position is reused when the new tab count allows it, so the same index
     * stays chosen, which is not necessarily the same date. The radio group and adapter are
     * updated last.
     */
    private void selectTimeMode(int selectedTimeMode) {
        scheduleSettings.saveTimeMode(selectedTimeMode);
        timeMode = selectedTimeMode;
        int selectedTab = tabLayoutSchedule.getSelectedTabPosition();
        refreshScheduleTabs();
        FontUtils.applyFont(getContext(), tabLayoutSchedule, "SourceSansPro-Semibold.ttf");

        if (DeviceUtils.isLandscape(getContext())) {
            stretchScheduleTabs();
        }
        if (tabLayoutSchedule.getTabCount() > selectedTab && tabLayoutSchedule.a(selectedTab) != null) {
            tabLayoutSchedule.a(selectedTab).e();
        }
        applyTimeMode(selectedTimeMode);
    }

    /**
     * Rebuilds one tab per day key of the current mode, labelled with formatDay in that mode's
     * time zone. indexToSelect becomes the position whose key equals the start of today, which
     * works only because keys are day starts. With no match, timestampOfSelection still holds the
     * last key, so a last day before today makes the last position the choice; a today before the
     * first day or in a gap chooses nothing, and so does an empty list.
     */
    private void refreshScheduleTabs() {
        tabLayoutSchedule.b();

        long currentDay;
        long timestampOfSelection = 0;
        int indexToSelect = -1;

        if (timeMode == 0) {
            currentDay = DateFormatter.getDayStart(System.currentTimeMillis() - timeOffset, event.getLocalTimeZone());
            for (int i = 0; i < dayTimestamps.size(); i++) {
                timestampOfSelection = dayTimestamps.get(i);
                String day = DateFormatter.formatDay(timestampOfSelection, event.getLocalTimeZone(), "");
                tabLayoutSchedule.a(tabLayoutSchedule.a().a(day));
                if (timestampOfSelection == currentDay) {
                    indexToSelect = i;
                }
            }
        } else {
            currentDay = DateFormatter.getDayStart(System.currentTimeMillis() - timeOffset, event.getRaceTimeZone());
            for (int i = 0; i < sessionTimestamps.size(); i++) {
                timestampOfSelection = sessionTimestamps.get(i);
                String day = DateFormatter.formatDay(timestampOfSelection, event.getRaceTimeZone(), "");
                tabLayoutSchedule.a(tabLayoutSchedule.a().a(day));
                if (timestampOfSelection == currentDay) {
                    indexToSelect = i;
                }
            }
        }

        if (indexToSelect != -1) {
            tabLayoutSchedule.a(indexToSelect).e();
        } else if (timestampOfSelection != 0 && timestampOfSelection < currentDay) {
            tabLayoutSchedule.a(tabLayoutSchedule.getTabCount() - 1).e();
        }
    }

    @Override
    public void onDocumentClick(String fileUrl, String fileName, Long fileSize) {
        // Combines the event's flag, type, official name and circuit name with the document's own
        // URL, name and size.
        Navigator.openDocument(m(), event.getFlagUrl(), event.getType(), fileUrl, event.getOfficialName(), fileName, fileSize, event.getCircuitName());
    }

    /**
     * These activity callbacks cast m() to EventDetailActivity, so any other host throws a
     * ClassCastException.
     */
    @Override
    public void onLiveVideoClick(Circuit session) {
        ((EventDetailActivity) m()).openLiveVideo();
    }

    @Override
    public void onTimingClick(Circuit session) {
        ((EventDetailActivity) m()).openTiming(presenter.getTimingUrl(event, session));
    }

    @Override
    public void onVideoClick(Circuit session) {
        ((EventDetailActivity) m()).openVideoViewer(session);
    }

    /**
     * Does nothing when the event has no race session.
     */
    @OnClick(R.id.bt_eventdet_watch_race)
    public void onClickWatchRace() {
        if (event.getRaceSession() != null)
            onVideoClick(event.getRaceSession());
    }

    /**
     * With no championship session, both names are null and the type falls back to 3.
     */
    @OnClick(R.id.bt_home_header_worldchamp)
    public void onWorldChampClick() {

        Circuit championshipCircuit = event.getChampionshipSession();
        String sessionName = championshipCircuit != null ? championshipCircuit.getName() : null;
        String sessionShortName = championshipCircuit != null ? championshipCircuit.getShortName() : null;
        int championshipType = championshipCircuit != null ? championshipCircuit.getChampionshipType() : 3;

        Navigator.openWorldChampionship(m(), sessionName, event.getTitle(), sessionShortName, event.getChampionshipTitle(), championshipType);
    }

    @Override
    public void onTrackClick(Circuit session) {

        ((EventDetailActivity) m()).openTrackWithFeed(session, event);

    }

    /**
     * A live session opens a fixed streaming address and any other session opens its own video
     * URL. The name passed along is the name and short name joined by a slash.
     */
    @Override
    public void onTrackStreamingClick(Circuit session, boolean isLive) {

        String sessionName = session.getName() + "/" + session.getShortName();

        String streamingUrl = isLive ? "http://streaming.example//streaming" : session.getVideoUrl();

        ((EventDetailActivity) m()).openTrack(streamingUrl, sessionName);

    }

    /**
     * Refreshes the adapter so the session rows reflect the newly set alarm.
     */
    @Override
    public void onAlarmSet() {
        sessionsAdapter.refreshAlarms();
        Toast.makeText(m(), "Alarm set for", Toast.LENGTH_SHORT).show();
    }

    /**
     * The fragment registers itself as the dialog's listener, which is how onAlarmSet is reached
     * after the user sets an alarm.
     */
    @Override
    public void onAlarmClick(Circuit session) {
        alarmDialog = AlarmDialogFragment.newInstance(session);
        alarmDialog.setAlarmListener(this);

        alarmDialog.a(m().g(), "AlarmDialog");
    }

    /**
     * Passes the adapter's item count to sessionsList.c.
     */
    @Override
    public void scrollToLastSession() {
        sessionsList.c(sessionsAdapter.getItemCount());
    }

    /**
     * clearCheck runs before check so the group ends with exactly one button checked. Mode 1
     * checks the racetrack button and any other value checks the local button, while the adapter
     * receives the raw value.
     */
    public void applyTimeMode(int selectedTimeMode) {
        rgTime.clearCheck();
        rgTime.check(selectedTimeMode == 1 ? R.id.rb_eventdet_schedule_racelt : R.id.rb_eventdet_schedule_yourlt);
        sessionsAdapter.setTimeMode(selectedTimeMode);
    }

    // Colours and resizes the letters of the countdown text
    private Spannable styleCountdown(String countdown, int colorResource, int textSizeResource) {
        // Only letters get the colour and the absolute size; digits, spaces and punctuation keep
        // the TextView's own style. For example, in a string such as "2d 05h" only d and h change.
        // Without a context, the text is returned unstyled.
        Spannable sbText = new SpannableString(countdown);
        if (getContext() != null) {
            int color = ContextCompat.getColor(getContext(), colorResource);
            float sizeInPx = n().getDimensionPixelSize(textSizeResource);
            for (int i = 0; i < countdown.length(); i++) {
                char c = countdown.charAt(i);
                if (Character.isLetter(c)) {
                    ForegroundColorSpan fcSpan = new ForegroundColorSpan(color);
                    sbText.setSpan(fcSpan, i, i + 1, 0);
                    AbsoluteSizeSpan sp2 = new AbsoluteSizeSpan((int) sizeInPx);
                    sbText.setSpan(sp2, i, i + 1, 0);
                }
            }
        }
        return sbText;
    }

    public int getTimeMode() {
        return timeMode;
    }

    /**
     * Changes only the field. Unlike selectTimeMode, it does not save the mode, rebuild the tabs
     * or update the radio group.
     */
    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    /**
     * This layout must contain every view the binder requires; only the day and month views may be
     * absent.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_detail;
    }
}
