/*
 * Shows a timing screen for one session: an OpenGL track view drawn by a RiderRenderer, a compact
 * rider list, and a resizable panel of standings tables switched by three tabs, with playback
 * controls for on-demand sessions and volume controls for a commentary audio service. Static
 * builders pack session parameters into a Bundle, a(Bundle) reads them back into fields, and
 * onViewReady then injects dependencies, configures views, initializes the TrackPresenter with
 * those fields and attaches the renderer. The presenter drives the screen through the TimingView
 * callbacks, while rider taps arrive through TrackCallbacks and fan out to the renderer and every
 * standings adapter. isRaceMode and simpleTiming together choose which adapter feeds the live
 * standings list and which tabs and panels show.
 */
package com.talnora.motogp.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.cache.DataCache;
import com.talnora.motogp.fennovex.AppState;
import com.talnora.motogp.fennovex.FennovexRepository;
import com.talnora.motogp.fennovex.RaceStatus;
import com.talnora.motogp.fennovex.RiderRepository;
import com.talnora.motogp.fennovex.SessionChecker;
import com.talnora.motogp.internal.di.components.AppComponent;
import com.talnora.motogp.model.Circuit;
import com.talnora.motogp.model.Event;
import com.talnora.motogp.model.LapTiming;
import com.talnora.motogp.model.LiveStreamInfo;
import com.talnora.motogp.model.SessionInfo;
import com.talnora.motogp.model.Summary;
import com.talnora.motogp.model.TeamColor;
import com.talnora.motogp.model.TimingData;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.TrackPresenter;
import com.talnora.motogp.service.MediaPlayerService;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.util.ImageLoader2;
import com.talnora.motogp.view.TimingView;
import com.talnora.motogp.view.adapter.LiveStandingAdapter;
import com.talnora.motogp.view.adapter.RiderListAdapter;
import com.talnora.motogp.view.adapter.RiderStandingAdapter;
import com.talnora.motogp.view.adapter.SimpleStandingAdapter;
import com.talnora.motogp.view.adapter.StandingIntermediatesAdapter;
import com.talnora.motogp.view.adapter.WorldChampionshipAdapter;
import com.talnora.motogp.view.adapter.base.RefreshableAdapter;
import com.talnora.motogp.view.component.SpanProvider;
import com.talnora.motogp.view.component.TimingFastestLapView;
import com.talnora.motogp.view.component.TimingHeaderView;
import com.talnora.motogp.view.listener.TrackCallbacks;
import com.talnora.motogp.view.renderer.RiderRenderer;
import com.talnora.motogp.view.renderer.TrackManager;
import com.talnora.motogp.view.widget.ToastStyle;

import java.util.ArrayList;
import java.util.List;

public class TrackFragment extends BaseFragment implements TrackCallbacks, TimingView {

    /**
     * Log tag used by applyTeamColor.
     */
    private static final String TAG = "TrackFragment";


    /**
     * Assigned by TrackFragment$$ViewBinder, which is why the fields have no access modifier; they
     * are null before binding and after unbinding, so several presenter callbacks below check them
     * before use.
     */
    @Bind(R.id.layout_content) RelativeLayout content;
    @Bind(R.id.trackView) GLSurfaceView trackView;
    @Bind(R.id.progress) View progress;
    @Bind(R.id.riderLongName) TextView riderLongName;
    @Bind(R.id.riderMoto) TextView riderMoto;

    @Bind(R.id.riderTeam) TextView riderTeam;
    @Bind(R.id.detailPosition) TextView detailPosition;
    @Bind(R.id.riderDetailLayout) View riderDetailLayout;

    @Bind(R.id.riderRecyclerView) RecyclerView simpleRiderRecycleView;
    @Bind(R.id.resizableView) View resizableView;
    @Bind(R.id.resizableBottom) View resizableBottom;
    @Bind(R.id.riderTableRecyclerView) RecyclerView liveStandingRecyclerView;
    @Bind(R.id.intermediateRecyclerView) RecyclerView standingIntermediatesRecyclerView;
    @Bind(R.id.worldChampRecyclerView) RecyclerView worldChampionshipRecyclerView;
    @Bind(R.id.timingsHeaderTable) View timingsHeaderTable;
    @Bind(R.id.timesTableTabs) View timesTableTabs;
    @Bind(R.id.timingsHeader) View timingsHeader;
    @Bind(R.id.resizableFooter) TimingFastestLapView resizableFooter;
    @Bind(R.id.riderDetailTeamColor) View riderDetailTeamColor;

    @Bind(R.id.backButton) Button backButton;
    @Bind(R.id.timingsTableHeaderStandingLiveStanding) Button liveStanding;
    @Bind(R.id.timingsTableHeaderStandingAtEachIntermediate) Button intermediateStanding;
    @Bind(R.id.timingsTableHeaderStandingWorldChampionshipLive) Button worldChampionship;
    @Bind(R.id.tablesLayout) View tablesLayout;
    @Bind(R.id.timingsTableHeaderStandingInformation) Button informationStanding;

    @Bind(R.id.riderDetailNumberImage) ImageView riderDetailNumberImage;


    @Bind(R.id.timeSeekBar) AppCompatSeekBar timeSeekBar;
    @Bind(R.id.playerTime) TextView playerTime;
    @Bind(R.id.playerButton) ImageView playerButton;
    @Bind(R.id.videoController) View videoController;
    @Bind(R.id.volumeController) ImageView volumeController;
    @Bind(R.id.volumeButton) ImageView volumeButton;
    @Bind(R.id.timingsHeaderFixed) TimingHeaderView timingHeaderView;
    @Bind(R.id.ly_timing_news_message) View lyNewsMessage;
    @Bind(R.id.tv_timing_news_message) TextView tvNewsMessage;
    @Bind(R.id.ly_timing_rip_message) View lyRipMessage;
    @Bind(R.id.tv_timing_rip_message) TextView tvRipMessage;



    /**
     * Built in createRenderer during setupViews and then used as trackView's GL renderer and touch
     * listener; most callbacks call it without a null check, so they depend on onViewReady having
     * run first.
     */
    private RiderRenderer renderer;

    /**
     * Raw screen Y of the previous drag event on resizableBottom; -1 means no drag yet, and
     * resizeTablesTo then compares against screenHeight, so the first touch above the bottom edge
     * counts as an upward move.
     */
    private int lastTouchY = -1;
    private int screenHeight;
    /**
     * Race number of the highlighted rider, or -1 when none; toggleRider switches between the two
     * states and showRiderDetail reads it.
     */
    private int selectedRider = -1;
    /**
     * True once a drag shrank tablesLayout to the collapsed height of 1 pixel; it decides whether
     * a downward drag first restores the header, and whether showFastestLap with no lap recomputes
     * the margin.
     */
    private boolean tablesCollapsed = false;
    private InfoTimingDialogFragment infoDialog;
    /**
     * Index of the visible standings tab: 0 live standing, 1 intermediates, 2 world championship,
     * matching the order in which setupTabs fills tabButtons.
     */
    private int selectedTab = 0;
    private List<Button> tabButtons;
    private TextView loadingText;
    /**
     * True between the start and end of a seek bar touch, so updateProgress does not move the
     * thumb out from under the user's finger.
     */
    private boolean userSeeking;
    /**
     * Last position the user chose on the seek bar, never 0 because the listener raises 0 to 1;
     * onSeekStopped hands it to presenter.seekTo.
     */
    private int seekProgress;
    private int circuitId;
    private int categoryId;
    private int gpId;
    private int sessionYear;
    private int sessionType;
    /**
     * onDemand, liveDomain, livePort, commentaryUrl and liveEvent are fixed by a(Bundle), while
     * simpleTiming is read there too but can change later through setSimpleTiming.
     */
    private boolean onDemand;
    private boolean simpleTiming;
    private boolean isRaceMode;
    private String liveDomain;
    private int livePort;
    private String commentaryUrl;
    /**
     * Current volume icon state; clickOnToggleVolumeButton flips it, and the audio broadcasts
     * force it to false on start and true on stop.
     */
    private boolean muted;
    private boolean liveEvent;


    /**
     * None of these is assigned in this class; onViewReady calls injectDependencies before
     * setupViews, which uses riderListAdapter, standingIntermediatesAdapter and
     * worldChampionshipAdapter without null checks.
     */
    RiderListAdapter riderListAdapter;
    StandingIntermediatesAdapter standingIntermediatesAdapter;
    WorldChampionshipAdapter worldChampionshipAdapter;
    LiveStandingAdapter liveStandingAdapter;
    SimpleStandingAdapter simpleStandingAdapter;
    RiderStandingAdapter riderStandingAdapter;

    TrackPresenter presenter;
    FennovexRepository fennovexRepository;
    DataCache dataCache;

    /**
     * Builds arguments from a Summary with official fixed to true, onDemand to false, the
     * live-session flag to true and the three page names to empty strings.
     */
    public static Bundle buildSummaryArgs(Summary summary) {
        return buildArgs(summary.getCircuitId(), summary.getYear(), summary.getGp(), summary.getCategory(), summary.getSessionType(), true,
                false, summary.getTimingType(), "http://media.example//streaming", true,"", "", "");
    }
    /**
     * Starts from a copy of all the intent's extras and adds the stream domain and port under the
     * keys that a(Bundle) reads as liveDomain and livePort; the other keys pass through unchanged.
     */
    public static Bundle buildLiveArgs(Intent intent, LiveStreamInfo liveStreamInfo) {
        Bundle extras = new Bundle(intent.getExtras());
        extras.putString("param.liveDomain", liveStreamInfo.getDomain());
        extras.putInt("param.livePort", liveStreamInfo.getPort());
        return extras;
    }

    /**
     * Arguments for an event session: onDemand is true and the live-session flag false, while the
     * official flag, page names and commentary URL come from the Event and Circuit.
     */
    public static Bundle buildEventArgs(Circuit circuit, Event event) {
        return buildArgs(circuit.getCircuitId(), event.getYear(), circuit.getGp(), circuit.getCategory(), circuit.getSessionType(), event.isOfficial(), true,
                circuit.getTimingType(), circuit.getCommentaryUrl(), false,
                event.getGrandPrixName(), circuit.getChampionshipName(), circuit.getSessionName()
        );
    }

    /**
     * Writes each parameter under a fixed key, and a(Bundle) and setupPresenter read the same
     * keys, so a key renamed here has to be renamed there as well. access_type is always the
     * timing value, unlike buildCommentaryArgs.
     */
    private static Bundle buildArgs(int circuitId, int year, int gpId, int category,
                                    int session, boolean isOfficial, boolean onDemand, String timingType,
                                    String commentaryResource, boolean isLiveSession,
                                    String grandprixPage, String championshipPage, String sessionPage
    ) {

        Bundle args = new Bundle();
        args.putInt("param.circuit.id", circuitId);
        args.putInt("param.session.year", year);
        args.putInt("param.gp", gpId);
        args.putInt("param.category", category);
        args.putInt("param.session.type", session);
        args.putBoolean("param.official", isOfficial);
        args.putBoolean("param.onDemand", onDemand);
        args.putString("param.timingType", timingType);
        args.putString("param.commentaryUrl", commentaryResource);
        args.putBoolean("track_is_event_live_session", isLiveSession);
        args.putString("access_type", "access_type_timing");
        args.putString("track_page_grandprix", grandprixPage);
        args.putString("track_page_championship", championshipPage);
        args.putString("track_page_session", sessionPage);
        return args;
    }


    /**
     * Holds only the title, URL and the commentary access type; with none of the session keys
     * present, a(Bundle) given this Bundle would read circuitId as -1 and the other ints as 0.
     */
    public static Bundle buildCommentaryArgs(String commentaryUrl, String title) {
        Bundle args = new Bundle();
        args.putString("track_commentary_title", title);
        args.putString("track_commentary_url", commentaryUrl);
        args.putString("access_type", "access_type_commentary");
        return args;
    }

    public static TrackFragment newInstance(Bundle args) {
        TrackFragment fragment = new TrackFragment();
        fragment.g(args);
        return fragment;
    }

    /**
     * Copies the session parameters from the Bundle returned by j() into fields, using defaults
     * when a key is absent: circuitId -1, the booleans false, the other ints 0 and the strings
     * null. refreshRaceMode runs even without a Bundle, because isRaceMode comes from app-wide
     * session state rather than from the arguments.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Bundle bundle = j();
        if (bundle != null) {
            circuitId = bundle.getInt("param.circuit.id", -1);
            onDemand = bundle.getBoolean("param.onDemand", false);
            // Comparing from the literal side means a missing timing type yields false rather than
            // throwing.
            simpleTiming = "simple".equals(bundle.getString("param.timingType"));
            categoryId = bundle.getInt("param.category");
            gpId = bundle.getInt("param.gp");
            sessionType = bundle.getInt("param.session.type");
            sessionYear = bundle.getInt("param.session.year");
            liveDomain = bundle.getString("param.liveDomain");
            livePort = bundle.getInt("param.livePort");
            commentaryUrl = bundle.getString("param.commentaryUrl");
            liveEvent = bundle.getBoolean("track_is_event_live_session");
        }
        refreshRaceMode();
    }

    /**
     * Registers the two audio receivers with the local broadcast manager of the Activity from m();
     * A() unregisters the same instances, so the two must stay paired.
     */
    @Override
    public void f() {
        super.f();
        Activity activity = m();
        LocalBroadcastManager.getInstance(activity).registerReceiver(audioStartReceiver,
                new IntentFilter("intent_filter_audio_start"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(audioStopReceiver,
                new IntentFilter("intent_filter_audio_stop"));

    }

    /**
     * Halts all ongoing work: resets and releases the renderer, unsubscribes and stops the
     * presenter, and stops updates on every adapter. Each step is null-checked, so it also runs if
     * the renderer was never created.
     */
    @Override
    public void h() {
        super.h();
        if (renderer != null) {
            renderer.reset();
            renderer.release();
        }
        if (riderListAdapter != null) {
            riderListAdapter.stopUpdates();
        }
        if (presenter != null) {
            presenter.unsubscribe();
            presenter.stop();
        }
        if (liveStandingAdapter != null) {
            liveStandingAdapter.stopUpdates();
        }
        if (worldChampionshipAdapter != null) {
            worldChampionshipAdapter.stopUpdates();
        }
        if (standingIntermediatesAdapter != null) {
            standingIntermediatesAdapter.stopUpdates();
        }
        if (riderStandingAdapter != null) {
            riderStandingAdapter.stopUpdates();
        }
        if (simpleStandingAdapter != null) {
            simpleStandingAdapter.stopUpdates();
        }
    }

    /**
     * Unregisters the receivers added in f() and stops MediaPlayerService, so the audio service
     * does not keep running after this screen.
     */
    @Override
    public void A() {
        super.A();
        Activity activity = m();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
        broadcastManager.unregisterReceiver(audioStartReceiver);
        broadcastManager.unregisterReceiver(audioStopReceiver);
        activity.stopService(new Intent(activity, MediaPlayerService.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track;
    }

    /**
     * Order matters: injection has to precede setupViews, which reads the injected adapters, and
     * setupViews creates the renderer that setupTrackView attaches.
     */
    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        injectDependencies();
        setupViews();
        setupPresenter();
        setupTrackView();
    }

    private void injectDependencies() {
        getComponent(AppComponent.class).inject(this);
    }

    /**
     * createRenderer runs here, before setupTrackView needs renderer. updateStandingTable at the
     * end shows tab 0, but liveStandingRecyclerView has no adapter yet, so nothing starts updating
     * until updateAdapterForMode attaches one.
     */
    private void setupViews() {
        setupLoadingText();
        showLoading();
        setupRiderList();
        setStatusBarColor();
        setupStandingIntermediates();
        setupWorldChampionship();
        setupLiveStanding();
        setupVideoController();
        createRenderer();
        readScreenHeight();
        setupTabs();
        updateStandingTable();
    }

    /**
     * Hands the presenter this view, every session parameter read in a(Bundle) and the three page
     * names taken from the Bundle from j(); a page name is null when its key is absent.
     */
    private void setupPresenter() {
        presenter.setView(this);
        String grandprixPage = j().getString("track_page_grandprix");
        String championshipPage = j().getString("track_page_championship");
        String sessionPage = j().getString("track_page_session");
        presenter.initialize(circuitId, sessionYear, categoryId, sessionType, gpId, onDemand, simpleTiming, liveDomain, livePort, liveEvent, grandprixPage, championshipPage, sessionPage);
    }

    /**
     * The renderer is both touch listener and GL renderer for trackView, and it sends rider
     * callbacks here through setListener(this). Drags on resizableBottom resize the tables, and
     * the seek bar listener is attached last.
     */
    private void setupTrackView() {
        if (trackView != null) {
            trackView.setOnTouchListener(renderer);
            trackView.setRenderer(renderer);
        }
        renderer.setListener(this);
        resizableBottom.setOnTouchListener(new ResizeTouchListener());
        setupSeekBar();
    }

    /**
     * Picks the loading label from onDemand, which a(Bundle) has already set.
     */
    private void setupLoadingText() {
        loadingText = (TextView) progress.findViewById(R.id.loading_text);
        if (onDemand) {
            loadingText.setText(R.string.on_demand_loading_label);
        } else {
            loadingText.setText(R.string.live_loading_label);
        }

    }

    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    /**
     * The rider list starts with updates stopped; they start when data loads while the list is
     * visible, or when collapsing the tables reveals it.
     */
    private void setupRiderList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(m());
        simpleRiderRecycleView.setLayoutManager(layoutManager);
        simpleRiderRecycleView.setHasFixedSize(true);
        simpleRiderRecycleView.setAdapter(riderListAdapter);
        riderListAdapter.setListener(this);
        riderListAdapter.stopUpdates();
    }

    private void setStatusBarColor() {
        DeviceUtils.setStatusBarColor(m(), R.color.colorGrey);
    }

    private void setupStandingIntermediates() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(m());
        standingIntermediatesRecyclerView.setLayoutManager(layoutManager);
        standingIntermediatesRecyclerView.setHasFixedSize(true);
        standingIntermediatesRecyclerView.setAdapter(standingIntermediatesAdapter);
    }


    private void setupWorldChampionship() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(m());
        worldChampionshipRecyclerView.setLayoutManager(layoutManager);
        worldChampionshipRecyclerView.setHasFixedSize(true);
        worldChampionshipRecyclerView.setAdapter(worldChampionshipAdapter);
    }

    /**
     * No adapter is set here; updateAdapterForMode later attaches the simple, race or rider
     * standings adapter once the timing mode is known.
     */
    private void setupLiveStanding() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(m());
        liveStandingRecyclerView.setLayoutManager(layoutManager);
        liveStandingRecyclerView.setHasFixedSize(true);
    }

    /**
     * Only on-demand sessions show the playback bar at setup; setPlaying can also make it visible
     * later.
     */
    private void setupVideoController() {
        if (onDemand) {
            videoController.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the renderer to the full screen and the current circuitId; markers are 43 dp converted
     * to pixels for this device.
     */
    public void createRenderer() {
        final Context context = getContext();
        renderer = new RiderRenderer(context, fennovexRepository, dataCache,DeviceUtils.getScreenWidth(context), circuitId, DeviceUtils.getScreenHeight(context));
        renderer.setMarkerSize(DeviceUtils.dpToPx(43.0F, context));
    }

    /**
     * Stores the default display height in pixels; resizeTablesTo uses it as the starting
     * lastTouchY and as the limit for downward drags.
     */
    private void readScreenHeight() {
        Display display = m().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenHeight = size.y;
    }

    /**
     * The list order matches selectedTab indexes 0, 1 and 2, and only live standing starts
     * selected.
     */
    private void setupTabs() {
        tabButtons = new ArrayList<>();
        tabButtons.add(liveStanding);
        tabButtons.add(intermediateStanding);
        tabButtons.add(worldChampionship);
        liveStanding.setSelected(true);
        selectedTab = 0;

    }

    /**
     * Stops every adapter and hides all three lists, then starts updates and shows only the list
     * for selectedTab. Tab 0 asks liveStandingRecyclerView for its current adapter, because
     * updateAdapterForMode swaps it by mode; with no adapter attached nothing starts, but the list
     * still becomes visible. A tab value other than 0, 1 or 2 leaves all three lists hidden.
     */
    private void updateStandingTable() {
        hideAllAdapters();
        liveStandingRecyclerView.setVisibility(View.GONE);
        worldChampionshipRecyclerView.setVisibility(View.GONE);
        standingIntermediatesRecyclerView.setVisibility(View.GONE);
        switch (selectedTab) {
            case 0:
                RecyclerView.Adapter adapter = liveStandingRecyclerView.getAdapter();
                if (adapter instanceof RefreshableAdapter) {
                    ((RefreshableAdapter) adapter).startUpdates();
                }
                liveStandingRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 1:
                standingIntermediatesAdapter.startUpdates();
                standingIntermediatesRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                worldChampionshipAdapter.startUpdates();
                worldChampionshipRecyclerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Only moves by the user are recorded, and a requested 0 is stored as 1, so the range passed
     * to seekTo starts at 1. onSeekStopped removes this listener and onDataLoaded reattaches it,
     * so a new seek cannot start until the previous one has loaded.
     */
    private void setupSeekBar() {
        timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (progress == 0) {
                        progress = 1;
                    }
                    seekProgress = progress;
                }
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
                onSeekStopped();
            }
        });
    }

    /**
     * Stops updates on all five standings adapters; callers stop the rider list separately.
     */
    private void hideAllAdapters() {
        if (liveStandingAdapter != null) {
            liveStandingAdapter.stopUpdates();
        }
        if (riderStandingAdapter != null) {
            riderStandingAdapter.stopUpdates();
        }
        if (simpleStandingAdapter != null) {
            simpleStandingAdapter.stopUpdates();
        }
        standingIntermediatesAdapter.stopUpdates();
        worldChampionshipAdapter.stopUpdates();
    }

    /**
     * Freezes the screen before seeking: marks the presenter as seeking so setPlayerTime and
     * updateProgress ignore updates, shows loading, detaches the seek listener, pauses the
     * renderer and TrackManager, stops the presenter, resets the renderer, stops all list updates
     * and hides the fastest lap footer. presenter.seekTo comes last, once this state is in place,
     * and onDataLoaded later reverses these steps.
     */
    private void onSeekStopped() {
        presenter.setSeeking(true);
        showLoading();
        clearSeekListener();
        renderer.setPaused(true);
        TrackManager.getInstance().pause();
        presenter.stop();
        renderer.reset();
        riderListAdapter.stopUpdates();
        hideAllAdapters();
        if (resizableFooter.getVisibility() == View.VISIBLE) {
            hideFastestLap();
        }
        presenter.seekTo(seekProgress);
    }

    private void clearSeekListener() {
        timeSeekBar.setOnSeekBarChangeListener(null);
    }

    /**
     * Passes the track, pit lane, finish line and sector geometry with the track size to the
     * renderer, which must already exist.
     */
    @Override
    public void showTimingData(TimingData data) {
        renderer.setTrackData(data.getTrackPoints(), data.getPitLanePoints(), data.getFinishLinePoints(), data.getSectorPoints(), data.getTrackWidth(),
                data.getTrackHeight());
    }

    @Override
    public void showContent() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(int messageId) {
        displayMessage(a(messageId));
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * The bar then runs from 0 to size, and since the listener stores 0 as 1, a user seek with
     * size 500 asks for a position from 1 to 500.
     */
    @Override
    public void setMaxProgress(int size) {
        if (timeSeekBar != null) {
            timeSeekBar.setMax(size);
        }
    }


    /**
     * Skipped while a seek is loading, so the label keeps its last value until data for the new
     * position arrives.
     */
    @Override
    public void setPlayerTime(String currentTimeStr) {
        if (!presenter.isSeeking()) {
            if (playerTime != null) {
                playerTime.setText(currentTimeStr);
            }
        }

    }

    /**
     * Ignored while the user drags or a seek is loading, so the thumb stays at the position the
     * user chose.
     */
    @Override
    public void updateProgress(int progress) {
        if (!userSeeking && !presenter.isSeeking()) {
            if (timeSeekBar != null) {
                timeSeekBar.setProgress(progress);
            }
        }
    }


    /**
     * Reverses onSeekStopped once data arrives: clears the seeking flag, resumes the renderer and
     * TrackManager, restarts rendering, resets the rider list and restarts its updates only if it
     * is visible, restores the current tab, hides loading and reattaches the seek listener.
     */
    @Override
    public void onDataLoaded() {
        presenter.setSeeking(false);
        renderer.setPaused(false);
        TrackManager.getInstance().resume();
        renderer.startRendering();
        riderListAdapter.reset();
        if (simpleRiderRecycleView.getVisibility() == View.VISIBLE) {
            riderListAdapter.startUpdates();
        } else {
            riderListAdapter.stopUpdates();
        }
        updateStandingTable();
        hideLoading();
        setupSeekBar();
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }


    /**
     * The renderer and each adapter that received this as listener report taps here, so every
     * selection path goes through toggleRider.
     */
    @Override
    public void onRiderClicked(int raceNumber) {
        toggleRider(raceNumber);
    }


    /**
     * Tapping the selected rider clears the selection, and tapping any other rider selects it.
     * With rider 46 selected, tapping 46 sets -1 on every adapter and hides the detail; tapping 93
     * instead marks 93 everywhere and shows its detail. The renderer always receives the tapped
     * number.
     */
    public void toggleRider(int riderNumber) {
        boolean selected = (selectedRider == riderNumber);
        renderer.selectRider(riderNumber);

        if (!selected) {
            selectedRider = riderNumber;
            riderListAdapter.setSelectedRider(riderNumber);
            if (liveStandingAdapter != null) {
                liveStandingAdapter.setSelectedRider(riderNumber);
            }
            if (riderStandingAdapter != null) {
                riderStandingAdapter.setSelectedRider(riderNumber);
            }
            if (simpleStandingAdapter != null) {
                simpleStandingAdapter.setSelectedRider(riderNumber);
            }
        } else {
            selectedRider = -1;
            riderListAdapter.setSelectedRider(-1);
            if (liveStandingAdapter != null) {
                liveStandingAdapter.setSelectedRider(-1);
            }
            if (riderStandingAdapter != null) {
                riderStandingAdapter.setSelectedRider(-1);
            }
            if (simpleStandingAdapter != null) {
                simpleStandingAdapter.setSelectedRider(-1);
            }
        }
        showRiderDetail(!selected);
    }


    /**
     * Hides the detail panel only when nothing is selected and forceVisible is false; otherwise it
     * fills the panel from RiderRepository for selectedRider. The panel ends up with the rider
     * list's visibility, so it stays hidden while the tables are expanded.
     */
    public void showRiderDetail(boolean forceVisible) {
        if (selectedRider == -1 && !forceVisible) {
            riderDetailLayout.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadRiderNumber(riderDetailNumberImage, selectedRider, getContext());
            LapTiming lapDetails = RiderRepository.getInstance().getRider(selectedRider);
            String longName = lapDetails.getFirstName() + " " + lapDetails.getLastName();
            riderLongName.setText(longName);
            riderMoto.setText(lapDetails.getBike());
            riderTeam.setText(lapDetails.getTeam());
            applyTeamColor(riderDetailTeamColor, selectedRider);
            // Refreshed here so the OUT check below uses the current session status.
            refreshRaceMode();
            // In race mode a rider who is out shows OUT in the smaller size_detail_out text;
            // otherwise the position appears in the big size.
            if (isRaceMode && lapDetails.isOut()) {
                int textSize = (int) n().getDimension(R.dimen.size_detail_out);
                detailPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                detailPosition.setText("OUT");

            } else {
                int textSize = (int) n().getDimension(R.dimen.big);
                detailPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                detailPosition.setText(String.valueOf(lapDetails.getPosition()));
            }

            riderDetailLayout.setVisibility(simpleRiderRecycleView.getVisibility());
        }
    }

    /**
     * Sets the rider's team colour string as the view background; a missing or empty value leaves
     * the previous colour, and a string that Color.parseColor rejects is logged rather than
     * thrown.
     */
    private void applyTeamColor(View bulletPoint, int riderNumber) {
        TeamColor color = (TeamColor) RiderRepository.getInstance().getTeamColors().get(riderNumber);
        if (color != null && color.getColor() != null && !color.getColor().isEmpty()) {
            Log.d(TAG, "getColor() --> " + color.getColor());
            try {
                bulletPoint.setBackgroundColor(Color.parseColor(color.getColor()));
            } catch (Exception e) {
                Log.e(TAG, "Error getColor() --> " + color.getColor());
            }
        }
    }


    /**
     * showRiderDetail(true) skips the hide branch, so the panel is refilled with current data even
     * when no rider is selected.
     */
    @Override
    public void refreshRiderDetail() {
        showRiderDetail(true);
    }


    /**
     * Passes the raw Y of every touch on resizableBottom to resizeTablesTo, except in simple
     * timing; returning true keeps the rest of the gesture coming here.
     */
    private class ResizeTouchListener implements View.OnTouchListener {
        @Override public boolean onTouch(View v, MotionEvent event) {
            if (!simpleTiming) {
                resizeTablesTo((int) event.getRawY());
            }
            return true;
        }
    }

    /**
     * Makes tablesLayout follow the finger. diff is the previous Y minus the current one, so a
     * positive diff is an upward move, which shrinks the tables and collapses them to 1 pixel once
     * they get small enough, hiding the header and fading in the rider list. A downward move first
     * undoes a collapse and, on later moves, sets the height from the finger again. A height of 0
     * or below is never applied.
     */
    private void resizeTablesTo(int touchY) {
        int[] location = new int[2];
        tablesLayout.getLocationOnScreen(location);
        int beginY = location[1];
        int endY = tablesLayout.getHeight() + beginY;
        int resizableHeight = resizableBottom.getHeight();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tablesLayout.getLayoutParams();
        // First event: compares against screenHeight, so any touch above the bottom edge counts as
        // upward.
        if (lastTouchY == -1) {
            lastTouchY = screenHeight;
        }
        int diff = lastTouchY - touchY;
        int minHeight = (int) m().getResources().getDimension(R.dimen.timingsTableFooterHeight);
        // Shrinking needs an upward move while the tables' bottom sits below the header plus the
        // handle height; downward moves count only while that bottom is still on screen.
        if (endY > timingsHeader.getHeight() + resizableHeight && diff > 0) {
            // Example: tables top at 300, touch at 700, footer dimension 120 and handle 40 give
            // 700 - 300 - 120 - 40 = 240; the collapse check then fires at 120 / 4 = 30 or below.
            params.height = touchY - beginY - minHeight - resizableHeight;
            if (params.height <= minHeight / 4) { //collapse it
                // Using 1 instead of 0 keeps the height positive, so the check at the end still
                // applies the collapsed size.
                params.height = 1;
                tablesCollapsed = true;
                timingsHeaderTable.setVisibility(View.GONE);
                timingsHeaderTable.requestLayout();
                updateResizableMargin();
                if (simpleRiderRecycleView.getVisibility() == View.GONE) {
                    Animation fadeIn = AnimationUtils.loadAnimation(m(),
                            android.R.anim.fade_in);
                    riderListAdapter.startUpdates();
                    simpleRiderRecycleView.setVisibility(View.VISIBLE);
                    simpleRiderRecycleView.startAnimation(fadeIn);
                    if (selectedRider != -1) {
                        riderDetailLayout.setVisibility(View.VISIBLE);
                        riderDetailLayout.startAnimation(fadeIn);
                    }
                }
            }

        } else if (diff < 0 && endY <= screenHeight) {
            // Leaving the collapsed state only restores the header, margin and lists here; the
            // height stays at 1 until the next downward event.
            if (tablesCollapsed) {
                timingsHeaderTable.setVisibility(View.VISIBLE);
                timingsHeaderTable.requestLayout();
                tablesCollapsed = false;
                FrameLayout.LayoutParams resizableParams = (FrameLayout.LayoutParams) resizableView.getLayoutParams();
                resizableParams.topMargin = 0;
                resizableView.setLayoutParams(resizableParams);
                resizableView.requestLayout();
                if (simpleRiderRecycleView.getVisibility() == View.VISIBLE) {
                    riderListAdapter.stopUpdates();
                    simpleRiderRecycleView.setVisibility(View.GONE);
                    Animation fadeOut = AnimationUtils.loadAnimation(m(),
                            android.R.anim.fade_out);
                    simpleRiderRecycleView.startAnimation(fadeOut);
                    if (riderDetailLayout.getVisibility() == View.VISIBLE) {
                        riderDetailLayout.setVisibility(View.GONE);
                        riderDetailLayout.startAnimation(fadeOut);
                    }
                }
            } else {
                // Uses resizableFooter's measured height rather than the dimension used when
                // shrinking, so the same Y can give different heights in the two directions.
                params.height = touchY - beginY - resizableFooter.getHeight() - resizableHeight;
            }
        }
        // Stored for every event, even one that changed nothing, so the next diff is measured from
        // here.
        lastTouchY = touchY;
        if (params.height > 0) {
            tablesLayout.setLayoutParams(params);
            tablesLayout.requestLayout();
        }
    }

    /**
     * Pulls resizableView up after a collapse. With the fastest lap footer visible, the margin
     * drops by the header table height plus the collapsed separation, relative to its current
     * value, so each call moves it further. Without the footer it is set outright to minus the
     * separator height minus 8, for example -20 for a 12 pixel separator. Nothing happens when m()
     * returns null.
     */
    private void updateResizableMargin() {
        if (m() != null) {
            int separation = (int) m().getResources().getDimension(R.dimen.timingsHeaderTableMarginCollapsed);
            FrameLayout.LayoutParams resizableParams = (FrameLayout.LayoutParams) resizableView.getLayoutParams();
            if (resizableFooter.getVisibility() == View.VISIBLE) {
                resizableParams.topMargin = (resizableParams.topMargin - timingsHeaderTable.getHeight() - separation);
            } else {
                int offset = 0 - (int) m().getResources().getDimension(R.dimen.timingsHeaderTableSeparatorHeight) - 8;
                resizableParams.topMargin = offset;
            }
            resizableView.setLayoutParams(resizableParams);
            resizableView.requestLayout();
        }

    }

    /**
     * A lap goes to the footer only in race mode without simple timing, along with the live
     * standings column count, which stays 1 unless the adapter is a SpanProvider. Outside race
     * mode the lap goes to the rider list instead. A null lap only recomputes the margin, and only
     * while the tables are collapsed.
     */
    @Override
    public void showFastestLap(LapTiming lapTiming, TeamColor teamColor) {
        if (lapTiming != null) {
            if (isRaceMode && !simpleTiming && resizableFooter != null) {
                resizableFooter.setVisibility(View.VISIBLE);
                int columnsCount = 1;
                RecyclerView.Adapter adapter = liveStandingRecyclerView.getAdapter();
                if (adapter instanceof SpanProvider) {
                    columnsCount = ((SpanProvider) adapter).getColumnCount();
                }
                resizableFooter.setFastestLap(lapTiming, teamColor, columnsCount);
            }
            if (!isRaceMode) {
                riderListAdapter.setFastestLap(lapTiming);
            }
        } else {
            if (tablesCollapsed) {
                updateResizableMargin();
            }
        }
    }


    /**
     * Finishes the Activity returned by m() rather than removing only this fragment.
     */
    @OnClick(R.id.backButton)
    public void onBack() {
        m().finish();
    }

    @OnClick(R.id.timingsTableHeaderStandingInformation)
    public void onInfoClicked() {
        infoDialog = InfoTimingDialogFragment.newInstance();
        infoDialog.a(m().g(), "InfoTimingDialogFragment");
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * A tap on the tab that is already selected does nothing. Otherwise the tapped button becomes
     * selected, the others are cleared, and the matching select method sets selectedTab and
     * redraws the table. Buttons are matched by id, so any view with one of the three ids works.
     */
    @OnClick({R.id.timingsTableHeaderStandingLiveStanding, R.id.timingsTableHeaderStandingAtEachIntermediate, R.id.timingsTableHeaderStandingWorldChampionshipLive})
    public void setButtonSelected(View view) {
        if (!view.isSelected()) {
            for (View button : tabButtons) {
                if (button.getId() == view.getId()) {
                    button.setSelected(true);
                    switch (button.getId()) {
                        case R.id.timingsTableHeaderStandingLiveStanding:
                            selectLiveStandingTab();
                            break;
                        case R.id.timingsTableHeaderStandingAtEachIntermediate:
                            selectIntermediateTab();
                            break;
                        case R.id.timingsTableHeaderStandingWorldChampionshipLive:
                            selectWorldChampionshipTab();
                            break;
                        default:
                            break;
                    }
                } else {
                    button.setSelected(false);
                }
            }
        }
    }

    private void selectWorldChampionshipTab() {
        selectedTab = 2;
        updateStandingTable();

    }

    private void selectLiveStandingTab() {
        selectedTab = 0;
        updateStandingTable();

    }

    private void selectIntermediateTab() {
        selectedTab = 1;
        updateStandingTable();

    }

    /**
     * Toggles playback from the presenter's current state and swaps the icon at once.
     */
    @OnClick(R.id.playerButton)
    public void clickOnPlayerButton() {
        boolean playing = presenter.isPlaying();
        if (playing) {
            presenter.pause();
            setPlaying(false);
        } else {
            presenter.play();
            setPlaying(true);
        }
    }

    /**
     * Playing also reveals the controller bar; pausing swaps only the icon and leaves the bar as
     * it is.
     */
    @Override
    public void setPlaying(boolean playing) {
        if (videoController != null && playerButton != null) {
            if (playing) {
                videoController.setVisibility(View.VISIBLE);
                playerButton.setImageDrawable(ResourcesCompat.getDrawable(n(), R.drawable.ic_media_pause, null));
            } else {
                playerButton.setImageDrawable(ResourcesCompat.getDrawable(n(), R.drawable.ic_media_play, null));
            }
        }
    }

    /**
     * Sends the play/pause action to MediaPlayerService and flips the icon locally; the audio
     * start and stop broadcasts also set the icon, so it follows those events too.
     */
    @OnClick({R.id.volumeButton, R.id.volumeController})
    public void clickOnToggleVolumeButton() {
        m().startService(new Intent("com.fennovex.motogp.ACTION_PLAY_PAUSE", null, m(), MediaPlayerService.class));
        boolean mute = !muted;
        updateVolumeIcons(mute);
    }

    private void updateVolumeIcons(boolean mute) {
        muted = mute;
        if (volumeButton != null) {
            volumeButton.setImageResource(mute ? R.drawable.ic_volume_off : R.drawable.ic_volume_high);
        }
        if (volumeController != null) {
            volumeController.setImageResource(mute ? R.drawable.ic_volume_off : R.drawable.ic_volume_high);
        }
    }

    @Override
    public void updateHeader(SessionInfo sessionInfo) {
        if (timingHeaderView != null) {
            timingHeaderView.updateSession(sessionInfo);
        }
    }

    @Override
    public void pauseTrack() {
        renderer.setPaused(true);
    }

    @Override
    public void resumeTrack() {
        renderer.setPaused(false);
    }

    @Override
    public void showToast(String message, ToastStyle toastStyle) {
        ImageLoader.showMessage(getContext(), toastStyle, message);
    }

    @Override
    public void refreshTrack() {
        renderer.refresh();
    }

    /**
     * Recomputes isRaceMode, then attaches the matching standings adapter. Only race mode shows
     * the intermediate and world championship tabs, and simple timing hides both the resize handle
     * and the news banner.
     */
    @Override
    public void updateTimingMode() {
        refreshRaceMode();
        riderListAdapter.setRaceMode(isRaceMode);
        updateAdapterForMode();
        if (!isRaceMode) {
            intermediateStanding.setVisibility(View.GONE);
            worldChampionship.setVisibility(View.GONE);
        } else {
            intermediateStanding.setVisibility(View.VISIBLE);
            worldChampionship.setVisibility(View.VISIBLE);
        }
        if (simpleTiming) {
            resizableBottom.setVisibility(View.GONE);
            lyNewsMessage.setVisibility(View.GONE);
        } else {
            resizableBottom.setVisibility(View.VISIBLE);
            lyNewsMessage.setVisibility(View.VISIBLE);
        }
    }

    private void refreshRaceMode() {
        // Without a known race status the session checker decides; status type 2 is a race
        RaceStatus raceStatus = AppState.getInstance().getCurrentSession().getRaceStatus();
        if (raceStatus == null) {
            isRaceMode = SessionChecker.isRace();
        } else {
            isRaceMode = (raceStatus.getType() == 2);
        }
    }

    /**
     * Applies a timing-type change after setup, rebuilding adapters and visibility through
     * updateTimingMode.
     */
    @Override
    public void setSimpleTiming(boolean simpleEvent) {
        this.simpleTiming = simpleEvent;
        refreshRaceMode();
        updateTimingMode();
    }


    /**
     * Simple timing takes precedence over race mode. The chosen adapter is attached to
     * liveStandingRecyclerView, given this as listener and started, while the other two are
     * stopped; tab 0 in updateStandingTable restarts whichever adapter this leaves attached.
     */
    private void updateAdapterForMode() {
        if (simpleTiming) {
            liveStandingRecyclerView.setAdapter(simpleStandingAdapter);
            simpleStandingAdapter.setListener(this);
            simpleStandingAdapter.startUpdates();
            liveStandingAdapter.stopUpdates();
            riderStandingAdapter.stopUpdates();
        } else if (isRaceMode) {
            liveStandingRecyclerView.setAdapter(liveStandingAdapter);
            liveStandingAdapter.setListener(this);
            liveStandingAdapter.startUpdates();
            riderStandingAdapter.stopUpdates();
            simpleStandingAdapter.stopUpdates();
        } else {
            liveStandingRecyclerView.setAdapter(riderStandingAdapter);
            riderStandingAdapter.setListener(this);
            riderStandingAdapter.startUpdates();
            liveStandingAdapter.stopUpdates();
            simpleStandingAdapter.stopUpdates();
        }
    }

    @Override public void showNewsMessage(String newsMessage) {
        updateMessage(newsMessage, lyNewsMessage, tvNewsMessage);
    }

    /**
     * Simple timing removes the banner entirely, and an empty or null message keeps its space but
     * makes it INVISIBLE. New non-empty text is set and animated only when it differs from what is
     * shown, so the same message repeated does not animate again.
     */
    private void updateMessage(String newsMessage, View view, TextView text) {
        if (view != null) {
            if (simpleTiming) {
                view.setVisibility(View.GONE);
                text.setText("");
            } else if (TextUtils.isEmpty(newsMessage)) {
                view.setVisibility(View.INVISIBLE);
                text.setText("");
            } else {
                view.setVisibility(View.VISIBLE);
                if (!newsMessage.equals(text.getText().toString())) {
                    text.setText(newsMessage);
                    DeviceUtils.animateText(text);
                }
            }
        }
    }

    @Override public void showRipMessage(String ripMessage) {
        updateMessage(ripMessage, lyRipMessage, tvRipMessage);
    }


    /**
     * Navigates only with a non-empty commentaryUrl and a non-null Activity; the title passed is
     * null.
     */
    @Override
    public void openCommentary() {
        Activity activity = m();
        if (!TextUtils.isEmpty(commentaryUrl) && activity != null) {
            Bundle args = buildCommentaryArgs(commentaryUrl, null);
            Navigator.navigateToCommentary(activity, args);
        }
    }
    /**
     * Sends the title to MediaPlayerService under the same key that buildCommentaryArgs uses for
     * it.
     */
    @Override
    public void updateCommentaryTitle(String commentaryTitle) {
        Intent intent = new Intent("com.fennovex.motogp.ACTION_UPDATE_TITLE", null, m(), MediaPlayerService.class);
        intent.putExtra("track_commentary_title", commentaryTitle);
        m().startService(intent);
    }

    /**
     * On audio start, shows the volume button for on-demand sessions and the volume controller
     * otherwise, and sets the unmuted icon.
     */
    private BroadcastReceiver audioStartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (onDemand) {
                volumeButton.setVisibility(View.VISIBLE);
            } else {
                volumeController.setVisibility(View.VISIBLE);
            }
            updateVolumeIcons(false);
        }
    };
    /**
     * On audio stop, only switches to the muted icon; the volume controls stay visible.
     */
    private BroadcastReceiver audioStopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateVolumeIcons(true);
        }
    };

    /**
     * Turns off change animations on all four lists and on the adapters below; each cast requires
     * the list to still use a SimpleItemAnimator.
     */
    @Override public void disableAnimations() {
        ((SimpleItemAnimator) simpleRiderRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) liveStandingRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) standingIntermediatesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) worldChampionshipRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        riderListAdapter.disableAnimations();
        liveStandingAdapter.disableAnimations();
        worldChampionshipAdapter.disableAnimations();
        simpleStandingAdapter.disableAnimations();
        riderStandingAdapter.disableAnimations();
    }

    /**
     * Clears the footer before hiding it, so it comes back empty the next time it is shown.
     */
    @Override public void hideFastestLap() {
        resizableFooter.clear();
        resizableFooter.setVisibility(View.GONE);
    }

}
