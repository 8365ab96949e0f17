/*
 * Decides where a request for protected content leads: a video, a video feed, a live stream for
 * timing, or commentary. onCreate injects dependencies and, unless the activity was recreated,
 * reads the request from intent extras and calls AccessPresenter.checkAccess. The callbacks below
 * take each result and open the content, login, purchase or access-denied screen. A feed result
 * triggers a second checkAccess for one of its items, and that answer reaches onVideoAccessLoaded
 * with videoFeed already set. Screens opened from here report back through onActivityResult, which
 * rechecks on success and finishes otherwise.
 */
package com.talnora.motogp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.domain.model.video.VideoAccess;
import com.talnora.domain.model.video.VideoFeed;
import com.talnora.domain.model.video.VideoItem;
import com.talnora.domain.model.video.VideoPlayerType;
import com.talnora.domain.model.videofeeds.VideoFeedItem;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.PackageComponent;
import com.talnora.motogp.internal.di.components.PackageComponentBuilder;
import com.talnora.motogp.model.LiveStreamInfo;
import com.talnora.motogp.presenter.AccessPresenter;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.VideoView;
import com.talnora.motogp.view.fragment.TrackFragment;

public class CheckAccessActivity extends BaseActivity implements HasComponent, VideoView {

    private static final String TAG = "CheckAccessActivity";

    @Bind(R.id.progress_bar)
    ProgressBar progress;

    AccessPresenter presenter;

    private PackageComponent component;

    /**
     * Taken from the access_type extra; onLiveStreamLoaded routes on its timing and commentary
     * values.
     */
    private String accessType;
    private int videoUid;
    /**
     * When above 0, onVideoFeedLoaded checks the feed item whose id matches videoUid instead of
     * the first item, and openVideoFromFeed receives true.
     */
    private int videoGalleryId;
    private boolean noSpoiler;

    /**
     * Null until onVideoFeedLoaded stores it; once set, onVideoAccessLoaded opens the video
     * through openVideoFromFeed.
     */
    private VideoFeed videoFeed;

    @Override
    public Object getComponentInstance() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
        readIntentExtras();
    }

    private void setupComponent() {
        component = PackageComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    private void readIntentExtras() {
        // Skipped when recreated is true, so a recreated activity does not start a second check.
        // Absent extras default to 0, false or null. A null video_type passes a null player type
        // instead of calling valueOf, which throws on an unknown name.
        if(!recreated) {
            String videoType = getIntent().getStringExtra("video_type");
            videoUid = getIntent().getIntExtra("com.motogp.videopass.VIDEO_UID", 0);
            boolean isLive = getIntent().getBooleanExtra("com.motogp.videopass.IS_LIVE", false);
            boolean isLive360 = getIntent().getBooleanExtra("com.motogp.videopass.IS_LIVE_360", false);
            accessType = getIntent().getStringExtra("access_type");
            videoGalleryId = getIntent().getIntExtra("video_gallery_id", 0);
            noSpoiler = getIntent().getBooleanExtra("no_spoiler", false);
            boolean onDemand = getIntent().getBooleanExtra("param.onDemand", false);

            presenter.setView(this);
            presenter.checkAccess(videoUid, isLive, accessType, isLive360, videoType!=null ? VideoPlayerType.valueOf(videoType) : null, videoGalleryId, onDemand);
        }
    }

    public PackageComponent getComponent() {
        return component;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either request code with RESULT_OK reruns the check; any other code, or a cancel, closes
        // this screen.
        if(requestCode == 107 && resultCode == RESULT_OK) {
            presenter.recheckAccess();
        }
        else if(requestCode == 104 && resultCode == RESULT_OK) {
            presenter.recheckAccess();
        }
        else {
            finish();
        }
    }

    @Override
    public void onVideoFeedItemLoaded(final VideoFeedItem videoFeedItem) {
        Log.w(TAG, "permission?"+ videoFeedItem.hasPermission()+",free?"+videoFeedItem.isFree());
        // Permission wins over free. A permitted item is recorded and opened, a free item without
        // permission sends the user to login, and anything else goes to purchase with this intent.
        if(videoFeedItem.hasPermission()) {
            presenter.onVideoFeedItemGranted(videoFeedItem);
            ActivityNavigator.openVideoFeedItem(this, videoFeedItem);
        } else if(videoFeedItem.isFree()) {
            ActivityNavigator.openLogin(this);
        } else {
            ActivityNavigator.openPurchase(this, getIntent());
        }
    }

    @Override
    public void onLiveStreamLoaded(LiveStreamInfo liveStreamInfo) {
        Log.w(TAG, "granted?" + liveStreamInfo.isGranted());
        if(liveStreamInfo.isGranted()) {
            // For timing, an available track opens the purchase flow with an intent from
            // TrackFragment.buildIntent; otherwise TimingActivity opens with the three track_page
            // extras. Commentary reopens content with this intent, and any other type just
            // finishes.
            if("access_type_timing".equals(accessType)) {
                if(liveStreamInfo.isTrackAvailable()) {
                    ActivityNavigator.openPurchase(this, TrackFragment.buildIntent(getIntent(), liveStreamInfo));
                } else {
                    String trackPageGrandprix = getIntent().getStringExtra("track_page_grandprix");
                    String trackPageChampionship = getIntent().getStringExtra("track_page_championship");
                    String trackPageSession = getIntent().getStringExtra("track_page_session");
                    ActivityNavigator.openContent(this, TimingActivity.getCallingIntent(liveStreamInfo, trackPageGrandprix, trackPageChampionship, trackPageSession));
                }
            } else if("access_type_commentary".equals(accessType)) {
                ActivityNavigator.openContent(this, getIntent());
            } else {
                finish();
            }
        } else {
            // Any stream that is not granted goes to the access-denied screen, whatever the access
            // type.
            ActivityNavigator.openAccessDenied(this, getIntent());
        }
    }

    @Override
    public void onVideoAccessLoaded(VideoAccess access) {
        Log.w(TAG, "permission?"+access.getPermission().isGranted() + ", AccessType?"+access.getPermission().getAccessType().name());
        // A granted video is recorded with onVideoAccessGranted before it opens; the FREE case
        // opens the same way but skips that call. A type outside FREE, REGISTERED and PAY causes
        // no navigation and leaves this screen showing.
        if(access.getPermission().isGranted()) {
            presenter.onVideoAccessGranted(access);
            if(videoFeed==null) {
                ActivityNavigator.openVideo(this, access, presenter.getPlaybackInfo(), noSpoiler);
            } else {
                ActivityNavigator.openVideoFromFeed(this, access, videoFeed, videoGalleryId>0, presenter.getPlaybackInfo());
            }
        } else {
            switch (access.getPermission().getAccessType()) {
                case FREE:
                    if(videoFeed==null) {
                        ActivityNavigator.openVideo(this, access, presenter.getPlaybackInfo(), noSpoiler);
                    } else {
                        ActivityNavigator.openVideoFromFeed(this, access, videoFeed, videoGalleryId>0, presenter.getPlaybackInfo());
                    }
                    break;
                case REGISTERED:
                    ActivityNavigator.openLogin(this);
                    break;
                case PAY:
                    ActivityNavigator.openPurchase(this, getIntent());
                    break;
            }
        }
    }

    @Override
    public void onVideoFeedLoaded(VideoFeed videoFeed) {
        Log.w(TAG, "permission?"+videoFeed.getPermission().isGranted() + ", AccessType?"+videoFeed.getPermission().getAccessType().name());
        // Stored first, so the item check started below opens through the feed when its result
        // arrives.
        this.videoFeed = videoFeed;
        if(videoFeed.getPermission().isGranted()) {
            // The granted and FREE branches both check one item as a non-live access_type_video
            // request. That item is index 0 by default, or the videoUid match when videoGalleryId
            // is above 0.
            int indexItem = 0;
            if(videoGalleryId>0) {
                indexItem = findVideoIndex(videoUid, videoFeed);
            }
            presenter.checkAccess(videoFeed.getItems().get(indexItem).getId(), false, "access_type_video", false, videoFeed.getItems().get(indexItem).getPlayerType(), videoGalleryId, false);
        } else {
            switch (videoFeed.getPermission().getAccessType()) {
                case FREE:
                    int indexItem = 0;
                    if(videoGalleryId>0) {
                        indexItem = findVideoIndex(videoUid, videoFeed);
                    }
                    presenter.checkAccess(videoFeed.getItems().get(indexItem).getId(), false, "access_type_video", false, videoFeed.getItems().get(indexItem).getPlayerType(), videoGalleryId, false);
                    break;
                case REGISTERED:
                    ActivityNavigator.openLogin(this);
                    break;
                case PAY:
                    ActivityNavigator.openPurchase(this, getIntent());
                    break;
            }
        }
    }

    /**
     * A linear scan that returns the first item whose id equals videoUid. Trace: ids 10, 20, 30
     * with videoUid 20 give 1, while videoUid 40 gives 0, so an unknown id falls back to the first
     * video.
     */
    private int findVideoIndex(int videoUid, VideoFeed videoFeed) {
        int i=0;
        for(VideoItem item : videoFeed.getItems()) {
            if(item.getId() == videoUid) {
                return i;
            }
            i++;
        }
        return 0;
    }

    @Override
    public void showLoading() {
        // The null check covers calls after unbind, which sets progress to null.
        if(progress!=null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if(progress!=null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_access;
    }
}
