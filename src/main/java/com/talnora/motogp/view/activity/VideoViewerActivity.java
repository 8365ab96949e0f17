/*
 * Full-screen video player that turns intent extras into presenter state, then builds a player
 * view, a related-videos view and a gallery-end view around that state. onCreate runs in a fixed
 * order: inject dependencies, read extras and load the presenter, create the shared listeners, set
 * up the views that receive them, then build the tracker and playback helper. When a clip ends or
 * an item is picked, the chosen nid goes to videoLoader, which is attached to this activity.
 * onVideoLoaded then either plays the video, as a collection or as a single clip depending on
 * isPlayingNext, or sends the user to registration or payment by access type.
 */
package com.talnora.motogp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.playeranalytics.sdk.core.playback.PlaybackHelper;
import com.playeranalytics.sdk.core.tracks.TrackSelectionHelper;
import com.crashlytics.android.Crashlytics;
import com.fennovex.officialmotogp.R;
import com.fennovex.videoplayerlibrary.model.RelatedVideoItem;
import com.fennovex.videoplayerlibrary.model.VideoCollection;
import com.fennovex.videoplayerlibrary.model.animation.ControllerAnimations;
import com.fennovex.videoplayerlibrary.model.animation.GalleryAnimations;
import com.fennovex.videoplayerlibrary.model.animation.VideoCollectionAnimations;
import com.fennovex.videoplayerlibrary.view.VideoPlayerView;
import com.fennovex.videoplayerlibrary.view.listener.CastAnalyticsListener;
import com.fennovex.videoplayerlibrary.view.listener.ExternalVideoEndedListener;
import com.fennovex.videoplayerlibrary.view.listener.NextVideoListener;
import com.fennovex.videoplayerlibrary.view.listener.RelatedListener;
import com.fennovex.videoplayerlibrary.view.listener.TrackErrorListener;
import com.fennovex.videoplayerlibrary.view.listener.WatchAgainListener;
import com.fennovex.videoplayerlibrary.view.gallery.VideoGalleryFinishView;
import com.fennovex.videoplayerlibrary.view.relatedview.RelatedView;
import com.talnora.data.util.PermissionUtils;
import com.talnora.data.util.tracking.PageTracker;
import com.talnora.domain.model.video.Playlist;
import com.talnora.domain.model.video.Video;
import com.talnora.domain.model.video.VideoPlayerType;
import com.talnora.domain.model.videofeeds.VideoFeed;
import com.talnora.motogp.analytics.VideoTracker;
import com.talnora.motogp.di.component.HasComponent;
import com.talnora.motogp.di.component.screen.FragmentComponent;
import com.talnora.motogp.di.component.screen.VideoComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.VideoLoader;
import com.talnora.motogp.presenter.VideoPresenter;
import com.talnora.motogp.model.LiveStreamInfo;
import com.talnora.motogp.service.MediaPlayerService;
import com.talnora.motogp.util.AnimationUtils;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.playback.PlaybackHelperFactory;
import com.talnora.motogp.view.VideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoViewerActivity extends BaseActivity implements HasComponent, VideoView {

    /**
     * Spinner shown while a next video is being fetched. Like the other bound views, it is filled
     * from the layout by the matching view binder.
     */
    @Bind(R.id.loading)
    ProgressBar loading;

    /**
     * Holds the current video, playlist or feed collection, tags and related videos. Nearly every
     * mode check here (isPlaylist, isFeed) reads this presenter's state.
     */
    @Inject
    VideoPresenter videoPresenter;
    @Inject
    VideoTracker videoTracker;
    @Inject
    PageTracker dataStore;
    /**
     * Loads videos by nid for next, related and reload requests. It is attached to this activity
     * at the end of loadIntentData.
     */
    @Inject
    VideoLoader videoLoader;

    /**
     * Built in injectComponent before any injected field is read, and exposed through
     * getComponentObject and getComponent.
     */
    private FragmentComponent component;
    /**
     * The four listeners are created once in initListeners. They are shared by the player, related
     * and gallery views, so they must exist before the setup methods hand them out.
     */
    private NextVideoListener nextVideoListener;
    private WatchAgainListener watchAgainListener;
    private CastAnalyticsListener castAnalyticsListener;
    private TrackErrorListener trackErrorListener;

    // View Binders
    @Bind(R.id.relatedView)
    RelatedView relatedView;

    @Bind(R.id.videoGalleryFinishView)
    VideoGalleryFinishView videoGalleryFinishView;

    @Bind(R.id.videoPlayer)
    VideoPlayerView videoPlayerView;

    /**
     * Created in setupPlayer and reused by attachTrackData for every later video, which swaps its
     * source and prepares it again.
     */
    private PlaybackHelper playbackHelper;

    /**
     * Set to true when a next item is chosen or a feed auto-advances. onVideoLoaded then reloads
     * the collection instead of a single video. Every path that shows the related list first
     * resets it to false.
     */
    private boolean isPlayingNext;
    /**
     * Read from the no_spoiler extra and passed to every setVideoInfo call.
     */
    private boolean noSpoiler;

    /**
     * Builds the extras for opening one video: the uid, a fixed non-live flag and access type, the
     * player type stored by enum name (read it back with valueOf), and the spoiler flag. Of these
     * keys, only no_spoiler is read by loadIntentData in this class.
     */
    public static Bundle newArguments(int videoUid, VideoPlayerType type, boolean noSpoiler) {
        Bundle args = new Bundle();
        args.putInt("com.motogp.videopass.VIDEO_UID", videoUid);
        args.putBoolean("com.motogp.videopass.IS_LIVE", false);
        args.putString("access_type", "access_type_video");
        args.putString("video_type", type.name());
        args.putBoolean("no_spoiler", noSpoiler);
        return args;
    }

    /**
     * Same bundle with noSpoiler forced to false, plus the gallery id.
     */
    public static Bundle newArgumentsWithGallery(int videoUid, VideoPlayerType type, int galleryId) {
        Bundle args = newArguments(videoUid, type, false);
        args.putInt("video_gallery_id", galleryId);
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because it fills videoPresenter, videoLoader and videoTracker, which
        // every later step dereferences.
        injectComponent();
        DeviceUtils.setStatusBarColor(this, R.color.black);
        // Primes the presenter so the setup steps below can query isFeed, isPlaylist,
        // getCollection and the related videos.
        loadIntentData();
        // Listener fields stay null until this runs. Moving it after the view setup calls would
        // pass nulls to the views.
        initListeners();
        setupPlayerViews();
        setupRelatedView();
        setupGalleryView();
        // Reads the video and source loaded above and creates playbackHelper, which
        // attachTrackData in onVideoLoaded relies on.
        setupPlayer();
        // stopService on a service that isn't running simply returns false, so this is called
        // unconditionally.
        stopMediaService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayerView.resume();
        videoGalleryFinishView.toggleGallery();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with resume() in onResume so playback stops while the screen is in the background.
        videoPlayerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and tracking stopped only here.
        videoPlayerView.release();
        videoTracker.stopTracking();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way: RESULT_OK asks videoLoader to reload, and
        // any other result, cancel included, closes the screen. Every other code goes to
        // onOtherActivityResult.
        if (requestCode == 107) {
            if (resultCode == Activity.RESULT_OK) {
                videoLoader.reload();
            } else {
                finish();
            }
        } else if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                videoLoader.reload();
            } else {
                finish();
            }
        } else {
            onOtherActivityResult();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return videoPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_viewer;
    }

    @Override
    public Object getComponentObject() {
        return getComponent();
    }

    public FragmentComponent getComponent() {
        return component;
    }

    @Override
    public void onVideoLoaded(Video video) {

        // Allowed videos are also stored in videoLoader. The FREE branch below skips that step but
        // otherwise repeats the same presenter update, tracking and display.
        if (video.getAccess().isAllowed()) {
            videoLoader.setVideo(video);
            videoPresenter.setVideo(video);
            attachTrackData();

            // Multi-feed videos pass their feed list as tags. Any other type clears the tags with
            // null, cast so the call binds to the List<String> parameter type.
            if (videoLoader.getPlayerType() == VideoPlayerType.VIDEO_MULTI_FEED) {
                videoPresenter.setTags(videoLoader.getMultiFeedVideos());
            } else {
                videoPresenter.setTags((List<String>) null);
            }
            // true keeps playlist or feed state and reloads the collection. false goes to
            // showSingleVideo, which drops the playlist and gallery flag.
            if (isPlayingNext) {
                showGalleryVideo();
            } else {
                showSingleVideo();
            }
        } else {
            // Blocked videos are routed by access type. Any access type other than the three cases
            // takes no action, so the last shown view, such as the spinner, stays up.
            switch (video.getAccess().getType()) {
                case FREE:
                    videoPresenter.setVideo(video);
                    attachTrackData();

                    if (videoLoader.getPlayerType() == VideoPlayerType.VIDEO_MULTI_FEED) {
                        videoPresenter.setTags(videoLoader.getMultiFeedVideos());
                    } else {
                        videoPresenter.setTags((List<String>) null);
                    }
                    if (isPlayingNext) {
                        showGalleryVideo();
                    } else {
                        showSingleVideo();
                    }
                    break;
                case REGISTERED:
                    Navigator.openRegistration(this);
                    break;
                case PAY:
                    Intent intent = new Intent();
                    // Forces portrait only on phones. For example, isTablet false gives the extra
                    // true.
                    intent.putExtra("force_screen_orientation_portrait", !DeviceUtils.isTablet(this));
                    Navigator.openPayment(this, intent);
                    break;
            }
        }
    }

    @Override
    public void onVideoRequested() {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPlaylistLoaded(Playlist playlist) {

    }

    @Override
    public void onFeedLoaded(VideoFeed videoFeed) {

    }

    @Override
    public void onItemsLoaded(LiveStreamInfo liveStreamInfo) {

    }

    private void injectComponent() {
        component = VideoComponentBuilder.builder()
                .activityModule(getActivityModule())
                .appComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    /**
     * Missing extras are tolerated: getSerializableExtra returns null and the boolean reads
     * default to false. A plain single-video launch therefore sets a null playlist and null tags.
     * All setters run before load() and init() so both see the final state.
     */
    private void loadIntentData() {
        Video video = (Video) getIntent().getSerializableExtra("video");
        Playlist playlist = (Playlist) getIntent().getSerializableExtra("playlist");
        boolean isGallery = getIntent().getBooleanExtra("is_video_gallery", false);
        ArrayList<String> tags = (ArrayList<String>) getIntent().getSerializableExtra("video_tags");
        noSpoiler = getIntent().getBooleanExtra("no_spoiler", false);
        videoPresenter.setVideo(video);
        videoPresenter.setPlaylist(playlist);
        videoPresenter.setGallery(isGallery);
        videoPresenter.setTags(tags);
        videoPresenter.load();
        videoPresenter.init();
        videoLoader.attach(this);
    }

    private void initListeners() {
        // Replays the current item: playlists and single videos go through play(), while a feed
        // re-runs setup with the presenter's current playback item. In every case the player is
        // brought back into view.
        watchAgainListener = new WatchAgainListener() {
            @Override
            public void onWatchAgain() {
                checkPlaybackPermissions();
                if (videoPresenter.isPlaylist()) {
                    videoPlayerView.play();
                } else if (videoPresenter.isFeed()) {
                    videoPlayerView.setup(videoPresenter.getPlaybackItem());
                } else {
                    videoPlayerView.play();
                }
                showPlayer();
            }
        };
        // Shows the spinner and sets isPlayingNext so the resulting onVideoLoaded keeps collection
        // mode. The player type defaults to VIDEO_SIMPLE and is resolved per nid only inside a
        // playlist.
        nextVideoListener = new NextVideoListener() {
            @Override
            public void onNextVideoSelected(RelatedVideoItem videoItem) {
                showLoading();
                isPlayingNext = true;
                VideoPlayerType videoPlayerType = VideoPlayerType.VIDEO_SIMPLE;
                if (videoPresenter.isPlaylist()) {
                    videoPlayerType = videoPresenter.resolvePlayerType(videoItem.getNid());
                }
                videoLoader.load(videoItem.getNid(), false, "access_type_video", false, videoPlayerType, 0, false);
            }
        };
        castAnalyticsListener = new CastAnalyticsListener() {
            @Override
            public void onCastStarted() {
                videoPresenter.trackCastStart();
            }

            @Override
            public void onCastStopped() {
                videoPresenter.trackCastEnd();
            }
        };

        trackErrorListener = new TrackErrorListener() {
            @Override
            public void onTrackError(String errorMessage) {
                // Track errors are logged as non-fatal exceptions carrying the player's message;
                // playback itself is left as is.
                Crashlytics.logException(new Exception(errorMessage));
            }
        };
    }

    private void setupPlayerViews() {
        // Starts from the player-only state: the spinner, related view and gallery are hidden.
        showPlayer();
        // Video configuration
        videoPlayerView.setOpenControllerAnimations(createOpenControllerAnimations());
        videoPlayerView.setCloseControllerAnimations(createCloseControllerAnimations());
        // Each view gets its own instance, since createCollectionAnimation builds a new one on
        // every call.
        videoPlayerView.setVideoCollectionAnimation(createCollectionAnimation());
        videoGalleryFinishView.setOpenGalleryAnimations(createOpenGalleryAnimations());
        videoGalleryFinishView.setCloseGalleryAnimations(createCloseGalleryAnimations());
        videoGalleryFinishView.setVideoCollectionAnimations(createCollectionAnimation());
        checkPlaybackPermissions();
        // Feeds and playlists load as a collection, and anything else as one video.
        if (videoPresenter.isFeed() || videoPresenter.isPlaylist()) {
            videoPlayerView.loadVideo(videoPresenter.getCollection(), true);
        } else {
            videoPlayerView.loadVideo(videoPresenter.getSingleVideo(), true);
        }
        videoPlayerView.setVideoInfo(videoPresenter.getVideoData(), noSpoiler);
        videoPlayerView.setNextVideoListener(nextVideoListener);
        videoPlayerView.setExternalVideoEndedListener(new ExternalVideoEndedListener() {
            @Override
            public void onVideoEnded() {
                if (videoPresenter.isPlaylist()) {
                    VideoCollection collection = videoPresenter.getCollection();
                    // A playlist with items left shows the gallery-end view instead of advancing.
                    // For example, with 5 items, index 3 < 4 shows the gallery, while index 4
                    // shows the related list.
                    if (collection.getCurrentIndex() < collection.getItems().size() - 1) {
                        showGallery();
                    } else {
                        isPlayingNext = false;
                        showRelatedVideos();
                    }
                } else if (videoPresenter.isFeed()) {
                    VideoCollection collection = videoPresenter.getCollection();
                    // A feed advances by itself: with items left it loads item currentIndex + 1
                    // and sets isPlayingNext, and at the end it shows the related list.
                    if (collection.getCurrentIndex() < collection.getItems().size() - 1) {
                        isPlayingNext = true;
                        VideoPlayerType videoPlayerType = VideoPlayerType.VIDEO_SIMPLE;
                        if (videoPresenter.isPlaylist()) {
                            videoPlayerType = videoPresenter.resolvePlayerType(collection.getItems().get(collection.getCurrentIndex() + 1).getNid());
                        }
                        videoLoader.load(collection.getItems().get(collection.getCurrentIndex() + 1).getNid(), false, "access_type_video", false, videoPlayerType, 0, false);
                    } else {
                        isPlayingNext = false;
                        showRelatedVideos();
                    }
                } else {
                    isPlayingNext = false;
                    showRelatedVideos();
                }
            }
        });
        videoPlayerView.setCastAnalyticsListener(castAnalyticsListener);
        videoPlayerView.setTrackErrorListener(trackErrorListener);
    }

    private void setupRelatedView() {
        // Configures the related view only when related videos exist. Otherwise it logs a
        // non-fatal and leaves the view unset, and showRelatedVideos refuses to show it for the
        // same reason.
        if (videoPresenter.getRelatedVideos() != null && !videoPresenter.getRelatedVideos().isEmpty()) {
            if (videoPresenter.isPlaylist()) {
                List<RelatedVideoItem> playlistItems = videoPresenter.getCollection().getItems();
                // Header text depends on the mode: a playlist uses its last item's title, so it
                // expects at least one item; a feed uses the collection id; a single video uses
                // its category title.
                relatedView.setRelatedContent(videoPresenter.getRelatedVideos(), playlistItems.get(playlistItems.size() - 1).getTitle());
            } else if (videoPresenter.isFeed()) {
                relatedView.setRelatedContent(videoPresenter.getRelatedVideos(), videoPresenter.getCollection().getId());
            } else {
                relatedView.setRelatedContent(videoPresenter.getRelatedVideos(), videoPresenter.getVideo().getCategory().getTitle());
            }
            relatedView.setRelatedListener(new RelatedListener() {
                @Override
                public void onRelatedSelected(RelatedVideoItem videoItem) {
                    // Neither the spinner nor isPlayingNext is touched. Every path that shows the
                    // related list set isPlayingNext to false, so the picked video opens through
                    // showSingleVideo.
                    VideoPlayerType videoPlayerType = VideoPlayerType.VIDEO_SIMPLE;
                    if (videoPresenter.isPlaylist()) {
                        videoPlayerType = videoPresenter.resolvePlayerType(videoItem.getNid());
                    }
                    videoLoader.load(videoItem.getNid(), false, "access_type_video", false, videoPlayerType, 0, false);
                }
            });
            relatedView.setWatchAgainListener(watchAgainListener);

            // Animations
            TranslateAnimation slideRelatedHeaderAnimation =
                    new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            slideRelatedHeaderAnimation.setDuration(500);
            relatedView.addRelatedHeaderAnimation(slideRelatedHeaderAnimation);

            // The list slides in from one of its own widths to the right (X 100% to 0) over 1000
            // ms while fading in with the alpha animation below.
            TranslateAnimation slideRelatedListAnimation =
                    new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
            slideRelatedListAnimation.setDuration(1000);
            relatedView.addRelatedListAnimation(slideRelatedListAnimation);

            AlphaAnimation showRelatedListAnimation = new AlphaAnimation(0.0f, 1.0f);
            showRelatedListAnimation.setDuration(1000);
            relatedView.addRelatedListAnimation(showRelatedListAnimation);
            // The same AlphaAnimation instance is added to both the list and the next-item sets.
            relatedView.addNextRelatedAnimation(showRelatedListAnimation);
        } else {
            Crashlytics.logException(new Exception("Related videos is empty or null. Video nid: " + videoPresenter.getVideo().getNid()));
        }
    }

    private void setupGalleryView() {
        // The gallery shares the player's listeners, so choices made there follow the same
        // next-video and replay flow.
        videoGalleryFinishView.setNextVideoListener(nextVideoListener);
        videoGalleryFinishView.setWatchAgainListener(watchAgainListener);
    }

    private void setupPlayer() {
        // The tracker is pointed at the first video and the player's ExoPlayer before being
        // attached to the view.
        videoTracker.trackVideo(videoPresenter.getVideo());
        videoTracker.setPlayer(videoPlayerView.getExoPlayer());
        videoPlayerView.attachVideoTracker(videoTracker);
        // The factory picks the helper from the presenter's source. Its track selection helper
        // reuses the player's own bandwidth meter and track selector.
        playbackHelper = PlaybackHelperFactory.create(videoPresenter.getSource(), this);
        TrackSelectionHelper trackSelectionHelper = new TrackSelectionHelper(videoPlayerView.getExoPlayer());
        trackSelectionHelper.setBandwidthMeter(videoPlayerView.getBandwidthMeter());
        trackSelectionHelper.setTrackSelector(videoPlayerView.getTrackSelector());
        playbackHelper.setTrackSelectionHelper(trackSelectionHelper);
    }

    private void showSingleVideo() {
        checkPlaybackPermissions();
        // Clearing the gallery flag and playlist first makes getSingleVideo and getVideoData
        // describe the new video alone. The related header is then refreshed with its category
        // title.
        videoPresenter.setGallery(false);
        videoPresenter.setPlaylist(null);
        videoPlayerView.loadVideo(videoPresenter.getSingleVideo(), true);
        videoPlayerView.setVideoInfo(videoPresenter.getVideoData(), noSpoiler);
        relatedView.setRelatedContent(videoPresenter.getRelatedVideos(), videoPresenter.getVideo().getCategory().getTitle());
        showPlayer();
    }

    private void showGalleryVideo() {
        checkPlaybackPermissions();
        // Keeps the presenter's playlist or feed state, and leaves the related content as it was.
        videoPlayerView.loadVideo(videoPresenter.getCollection(), true);
        videoPlayerView.setVideoInfo(videoPresenter.getVideoData(), noSpoiler);
        showPlayer();
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
        videoPlayerView.setVisibility(View.GONE);
        relatedView.setVisibility(View.GONE);
        videoGalleryFinishView.setVisibility(View.GONE);
    }

    private void showPlayer() {
        loading.setVisibility(View.GONE);
        videoPlayerView.setVisibility(View.VISIBLE);
        relatedView.setVisibility(View.GONE);
        videoGalleryFinishView.setVisibility(View.GONE);
    }

    private void showRelatedVideos() {
        // With nothing to show it only logs, so the ended player stays visible.
        if (videoPresenter.getRelatedVideos() != null && !videoPresenter.getRelatedVideos().isEmpty()) {
            loading.setVisibility(View.GONE);
            videoPlayerView.setVisibility(View.GONE);
            relatedView.setVisibility(View.VISIBLE);
            videoGalleryFinishView.setVisibility(View.GONE);
        } else {
            Crashlytics.logException(new Exception("Try to show empty or null related videos. Video nid: " + videoPresenter.getVideo().getNid()));
        }
    }

    private void showGallery() {
        // Does not change the spinner's visibility. Without a collection, the gallery is shown
        // with whatever it was last set up with.
        videoPlayerView.setVisibility(View.GONE);
        relatedView.setVisibility(View.GONE);
        VideoCollection collection = videoPresenter.getCollection();
        if (collection != null) {
            videoGalleryFinishView.setup(collection);
        }
        videoGalleryFinishView.setVisibility(View.VISIBLE);
    }

    private void attachTrackData() {
        // Runs for each newly loaded video. It re-points the tracker and swaps the helper's source
        // before prepare(), so playbackHelper must already exist from setupPlayer.
        videoTracker.trackVideo(videoPresenter.getVideo());

        playbackHelper.setSource(videoPresenter.getSource());
        playbackHelper.prepare();
    }

    // Only done on devices with API 23 or newer
    private void checkPlaybackPermissions() {
        // Runtime permissions exist only from API 23 on; older versions grant them at install. The
        // method is called before every playback start.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.requestPermissions(this);
        }
    }

    private ControllerAnimations createOpenControllerAnimations() {
        // The open set fades and slides the primary group in from the top, slides the secondary
        // group from the top, and the tertiary group from both bottom and top, all in 500 ms. The
        // close set mirrors it with fade-out and slide-out.
        ControllerAnimations animations = new ControllerAnimations();
        animations.addPrimaryAnimation(AnimationUtils.fadeIn(500));
        animations.addPrimaryAnimation(AnimationUtils.slideInFromTop(500));
        animations.addSecondaryAnimation(AnimationUtils.slideInFromTop(500));
        animations.addTertiaryAnimation(AnimationUtils.slideInFromBottom(500));
        animations.addTertiaryAnimation(AnimationUtils.slideInFromTop(500));
        return animations;
    }

    private ControllerAnimations createCloseControllerAnimations() {
        ControllerAnimations animations = new ControllerAnimations();
        animations.addPrimaryAnimation(AnimationUtils.fadeOut(500));
        animations.addPrimaryAnimation(AnimationUtils.slideOutToTop(500));
        animations.addSecondaryAnimation(AnimationUtils.slideOutToTop(500));
        animations.addTertiaryAnimation(AnimationUtils.slideOutToBottom(500));
        animations.addTertiaryAnimation(AnimationUtils.slideOutToTop(500));
        return animations;
    }

    private VideoCollectionAnimations createCollectionAnimation() {
        // Show and hide are 300 ms slides from and to the bottom.
        VideoCollectionAnimations animations = new VideoCollectionAnimations();
        animations.setShowAnimation(AnimationUtils.slideInFromBottom(300));
        animations.setHideAnimation(AnimationUtils.slideOutToBottom(300));
        return animations;
    }

    private GalleryAnimations createOpenGalleryAnimations() {
        // Same timings and directions as the controller animations, built as the gallery's own
        // type.
        GalleryAnimations animations = new GalleryAnimations();
        animations.addPrimaryAnimation(AnimationUtils.fadeIn(500));
        animations.addPrimaryAnimation(AnimationUtils.slideInFromTop(500));
        animations.addSecondaryAnimation(AnimationUtils.slideInFromTop(500));
        animations.addTertiaryAnimation(AnimationUtils.slideInFromBottom(500));
        animations.addTertiaryAnimation(AnimationUtils.slideInFromTop(500));
        return animations;
    }

    private GalleryAnimations createCloseGalleryAnimations() {
        GalleryAnimations animations = new GalleryAnimations();
        animations.addPrimaryAnimation(AnimationUtils.fadeOut(500));
        animations.addPrimaryAnimation(AnimationUtils.slideOutToTop(500));
        animations.addSecondaryAnimation(AnimationUtils.slideOutToTop(500));
        animations.addTertiaryAnimation(AnimationUtils.slideOutToBottom(500));
        animations.addTertiaryAnimation(AnimationUtils.slideOutToTop(500));

        return animations;
    }

    private void stopMediaService() {
        Intent intent = new Intent(this, MediaPlayerService.class);
        stopService(intent);
    }

}
