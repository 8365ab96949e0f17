/*
 * Screen that plays a 360 video using an injected Video360Presenter and VideoController, a player
 * created in initPlayer, and a Video360Renderer drawn on a Rajawali SurfaceView. onCreate injects
 * dependencies, hands the VideoFeed from the intent to the presenter and VideoController, builds
 * the player and its controls, then creates the renderer from the selected key's first item.
 * startRefreshTimer loads that item's stream through prepareHlsSource and, when refresh and
 * tracking are both enabled, refreshes presenter status and panel every five minutes on the UI
 * thread. releasePlayer cancels the timer and drops the player, on destroy or on a permission
 * error.
 */
package com.talnora.motogp.fennovex.videopass;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.google.android.exoplayer2.ab;
import com.google.android.exoplayer2.g;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.u;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.j;
import com.google.android.exoplayer2.upstream.n;
import com.talnora.domain.model.videofeeds.FeedGroup;
import com.talnora.domain.model.videofeeds.FeedItem;
import com.talnora.domain.model.videofeeds.Orientation;
import com.talnora.domain.model.videofeeds.VideoFeed;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.FragmentComponent;
import com.talnora.motogp.internal.di.components.VideoComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.Video360Presenter;
import com.talnora.motogp.service.MediaPlayerService;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.Video360View;
import com.talnora.motogp.view.activity.BaseActivity;
import com.talnora.motogp.view.player.VideoController;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.rajawali3d.view.SurfaceView;

public class VideoPlayer360Activity extends BaseActivity implements HasComponent, Video360View {

    //region VIEW PART

    @Bind(R.id.surface_view)
    SurfaceView surface;


    @Bind(R.id.playback360)
    PlayerControlView playerControlView;

    @Bind(R.id.visibilityPlayback)
    View visibilityPlayback;

    @Bind(R.id.loadingProgressBar)
    ProgressBar loadingProgressBar;

    @OnClick(R.id.visibilityPlayback)
    void controllerVisibility() {
        // a() runs only while c() returns false, so taps while c() is true do nothing.
        if (!playerControlView.c())
            playerControlView.a();
    }


    //endregion VIEW PART

    //region PATTERN PRESENTER

    @Inject
    Video360Presenter presenter;

    @Override
    protected BasePresenter getPlaybackPresenter() {
        // presenter is set by inject in initComponent, so this returns null before onCreate
        // reaches that call.
        return presenter;
    }

    //endregion PATTERN PRESENTER

    private FragmentComponent activityComponent;

    /**
     * Created in initSurface; onSurfaceTouch passes it every touch on the surface.
     */
    private android.support.v4.view.c_2 gestureDetector;

    /**
     * null means no timer is scheduled; startRefreshTimer checks this and releasePlayer resets it.
     */
    private Timer refreshTimer = null;
    /**
     * Both flags are read once in onCreate and must both be true for the refresh timer to start.
     */
    private boolean refreshEnabled;
    private boolean trackingEnabled;

    private ab player;
    private j bandwidthMeter;
    @Inject
    VideoController videoController;

    private Video360Renderer renderer;

    /**
     * Builds arguments marking a live 360 video with a video access type; this class itself never
     * reads these keys.
     */
    public static Bundle createLiveArgs() {
        Bundle args = new Bundle();
        args.putBoolean("com.motogp.videopass.IS_LIVE_360", true);
        args.putString("access_type", "access_type_video");
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first: injection fills presenter and videoController, which the following steps
        // use.
        initComponent();

        DeviceUtils.setStatusBarColor(VideoPlayer360Activity.this, R.color.black);

        initVideoData();
        initPlayer();
        initPlayerControls();
        initSurface();

        // Read after initVideoData, since presenter.getVideo() returns the video set there.
        refreshEnabled = preferences.isRefreshEnabled();
        trackingEnabled = presenter.getVideo().isTrackingEnabled();
        // Besides the timer, this loads the stream through prepareHlsSource, so it must follow
        // initPlayer and initSurface.
        startRefreshTimer();
        stopMediaService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips this after releasePlayer has dropped the player, such as after
        // onPermissionError.
        if (player != null) {
            player.a(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.a(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and cancels the refresh timer before the VideoController is
        // released.
        releasePlayer();
        videoController.release();
    }

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    public FragmentComponent getActivityComponent() {
        return this.activityComponent;
    }

    //region PRIVATE METHODS

    /**
     * Builds the component of this activity and injects its dependencies.
     */
    private void initComponent() {
        this.activityComponent = VideoComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        this.activityComponent.inject(this);
    }


    private void initVideoData() {
        Intent intent = getIntent();
        // Expects a VideoFeed under "videofeeds"; the same object goes to the presenter and to the
        // VideoController.
        VideoFeed video = (VideoFeed) intent.getSerializableExtra("videofeeds");
        presenter.setVideo(video);
        presenter.setView(this);
        presenter.initialize();
        presenter.loadVideo(video);

        videoController.setVideo(video);
    }

    private void initSurface() {
        // Uses the first group for the selected key and that group's first item; an empty list
        // makes get(0) throw IndexOutOfBoundsException.
        final FeedGroup videoGroup = (FeedGroup) presenter.getVideo().getGroups(presenter.getVideo().getSelectedKey()).get(0);
        final FeedItem videoInfo = (FeedItem) videoGroup.getItems().get(0);
        final Orientation mediaInfo = videoInfo.getOrientation();

        // The renderer is given the player and starts at the first item's x, y and z orientation.
        renderer = new Video360Renderer(VideoPlayer360Activity.this, player);
        renderer.setOrientation(mediaInfo.getX(), mediaInfo.getY(), mediaInfo.getZ());

        // The detector wraps a Video360GestureListener built on the same renderer.
        gestureDetector = new android.support.v4.view.c_2(this, new Video360GestureListener(renderer));
        surface.setSurfaceRenderer(renderer);
        surface.setOnTouchListener((v, event) -> onSurfaceTouch(v, event));
    }

    private boolean onSurfaceTouch(View v, MotionEvent event) {
        gestureDetector.a(event);
        // Always true, so the surface consumes every touch event after the detector has seen it.
        return true;
    }

    private void initPlayer() {
        CookieManager cookieManager = new CookieManager();
        // Installs a process-wide default cookie handler that accepts only cookies from the server
        // that sent them; each onCreate replaces it with a new, empty one.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager);

        // Kept in a field because prepareHlsSource passes the same bandwidthMeter to its data
        // source factory.
        bandwidthMeter = new j();
        com.google.android.exoplayer2.trackselection.a_2.a_3 videoTrackSelectionFactory =
                new com.google.android.exoplayer2.trackselection.a_2.a_3(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        com.google.android.exoplayer2.e loadControl = new com.google.android.exoplayer2.e();
        player = com.google.android.exoplayer2.i.a(this, new g(this), trackSelector, loadControl);
        player.a(true);
        player.a(new u.b_2() {
            @Override
            public void a(boolean b, int i) {
                // Only the int argument is used: 3 and 4 hide the progress bar, and any other
                // value, e.g. 2, shows it.
                switch (i) {
                    case 3: // ready
                        loadingProgressBar.setVisibility(View.GONE);
                        break;
                    case 4: // ended
                        loadingProgressBar.setVisibility(View.GONE);
                        break;
                    default:
                        loadingProgressBar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // The VideoController is passed to the player and is also given the player, so each holds
        // a reference to the other.
        player.a(videoController);
        videoController.setPlayer(player);
    }

    private void prepareHlsSource() {
        // Re-reads the selected key on each call, so a changed key loads that key's first group
        // and first item.
        List videoGroups = presenter.getVideo().getGroups(presenter.getVideo().getSelectedKey());
        FeedGroup videoGroup = (FeedGroup) videoGroups.get(0);
        List videoList = videoGroup.getItems();
        Uri uri = Uri.parse(((FeedItem) videoList.get(0)).getUrl());
        // The user agent comes from the http.agent system property.
        n mediaDataSourceFactory = new n(System.getProperty("http.agent"), bandwidthMeter);
        com.google.android.exoplayer2.source.hls.j hlsSource =
                new com.google.android.exoplayer2.source.hls.j.a_2(mediaDataSourceFactory)
                .b(uri);
        player.a(hlsSource, true, false);
        Orientation mediaInfo = ((FeedItem) videoList.get(0)).getOrientation();
        // Each load applies the item's orientation to the renderer again, which needs initSurface
        // to have run.
        renderer.setOrientation(mediaInfo.getX(), mediaInfo.getY(), mediaInfo.getZ());
    }

    private void initPlayerControls() {
        playerControlView.setPlayer(player);
        playerControlView.a();

        playerControlView.setVisibilityListener(visibility -> onControllerVisibilityChanged(visibility));
    }

    private void onControllerVisibilityChanged(int visibility) {
        // visibilityPlayback is hidden while the controls are VISIBLE and shown for INVISIBLE or
        // GONE, so it can be tapped only when the controls are not showing.
        if (visibility == View.VISIBLE)
            (visibilityPlayback).setVisibility(View.GONE);
        else
            (visibilityPlayback).setVisibility(View.VISIBLE);
    }

    @Override
    public void startRefreshTimer() {
        // Nothing is scheduled or loaded once the activity is finishing.
        if (!isFinishing()) {
            // Public through Video360View, so it may run again; the null check keeps at most one
            // timer.
            if (refreshEnabled && trackingEnabled && refreshTimer == null) {
                refreshTimer = new Timer();
                refreshTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, so the presenter calls
                        // are posted to the UI thread.
                        VideoPlayer360Activity.this.runOnUiThread(() -> refreshPresenter());
                    }

                    private void refreshPresenter() {
                        presenter.refreshStatus();
                        presenter.refreshPanel();
                    }
                }, 300000, 300000);//Do nothing for 5 minutes and then refresh panel
            }

            // Runs on every call while a player exists, even with refresh or tracking disabled.
            if (player != null) {
                prepareHlsSource();
            }
        }
    }

    @Override
    public void onPermissionError(){
        if (!isFinishing()) {
            // Releases the player and timer before showing the error; later lifecycle calls then
            // see a null player.
            releasePlayer();
            showError(getString(R.string.error_required_permissions));
        }
    }

    private void releasePlayer() {

        if (refreshTimer != null) {
            // Cancelled and cleared so a later startRefreshTimer call may schedule a new timer.
            refreshTimer.cancel();
            refreshTimer = null;
        }

        // Skipped when there is no player, or it was already released.
        if (player != null) {
            player.q();
            player.w();
            // Clearing the field makes onResume, onPause and later releases skip the player.
            player = null;
        }
    }

    private void stopMediaService() {
        // Stops MediaPlayerService when this screen opens; stopService does nothing if the service
        // is not running.
        stopService(new Intent(VideoPlayer360Activity.this, MediaPlayerService.class));
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context for Video360View.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video360_player;
    }

    //endregion PRIVATE METHODS

}
