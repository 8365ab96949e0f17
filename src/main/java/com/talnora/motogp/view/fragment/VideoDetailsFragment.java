/*
 * Shows one video's details and starts its playback. newInstance packs the video, a gallery id and
 * a no-spoiler flag into a bundle. a(Bundle) reads them back into fields, attachPresenter passes
 * the video field to the injected presenter, and the presenter fills the views through showVideo.
 * attachPresenter passes whatever the field holds, so the arguments must have been read first. The
 * play button picks gallery playback when a positive gallery id was given and otherwise uses the
 * video's own player type, while the share icons forward straight to the presenter.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.util.DateFormatter;
import com.talnora.domain.model.video.VideoPlayerType;
import com.talnora.motogp.internal.di.components.FragmentComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.VideoDetailsPresenter;
import com.talnora.motogp.model.VideoModel;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.util.MiscUtils;
import com.talnora.motogp.view.VideoDetailsView;
import com.talnora.motogp.view.activity.VideoViewerActivity;

import javax.inject.Inject;

public class VideoDetailsFragment extends BaseFragment2 implements VideoDetailsView {

    private VideoModel video;
    /**
     * Zero means no gallery; playVideo treats only values above zero as a gallery id.
     */
    private int galleryId=0;

    private boolean noSpoiler;

    @Bind(R.id.videoDetailVideoImage)
    ImageView videoImage;

    @Bind(R.id.videoDetailDurationText)
    TextView videoDuration;

    @Bind(R.id.videoDetailDateText)
    TextView videoDate;

    @Bind(R.id.videoDetailDescriptionText)
    TextView videoDescription;

    @Bind(R.id.videoDetailTagsText)
    TextView videoTags;

    @Bind(R.id.videoDetailTitleText)
    TextView videoTitle;

    @Bind(R.id.videoDetailEdits)
    TextView videoEdits;

    @Bind(R.id.videoDetailImageLayout)
    ViewGroup videoImageLayout;

    @Bind(R.id.videoDetailPlayVideo)
    ImageView videoPlay;

    @Bind(R.id.progress)
    ContentLoadingProgressBar progress;

    @Bind(R.id.videoDetailTwitterIcon)
    ImageView twitter;

    @Bind(R.id.videoDetailGooglePlusIcon)
    ImageView google;

    @Inject
    VideoDetailsPresenter presenter;

    /**
     * The keys written here must match the ones read in a(Bundle). For example, newInstance(v, 0,
     * true) later plays v with its own player type and the no-spoiler flag set.
     */
    public static VideoDetailsFragment newInstance(VideoModel video, int galleryId, boolean noSpoiler) {
        VideoDetailsFragment f = new VideoDetailsFragment();

        Bundle b = new Bundle();
        b.putParcelable("video_model", video);
        b.putInt("video_gallery_id", galleryId);
        b.putBoolean("no_spoiler", noSpoiler);
        f.g(b);

        return f;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        getComponent(FragmentComponent.class).inject(this);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_details;
    }

    @Override
    protected void attachPresenter() {
        presenter.setView(this);
        presenter.setVideo(video);
    }

    @Override
    protected void setClickListeners() {
        // These are plain listeners, unlike the debounced ones the binder attaches, so each tap in
        // a fast sequence reaches the presenter.
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shareOnTwitter();
            }
        });
        google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shareOnGooglePlus();
            }
        });

    }

    @OnClick(R.id.videoDetailPlayVideo)
    public void playVideo() {
        // A gallery id of 3, for instance, opens the viewer in gallery mode for gallery 3 and does
        // not pass noSpoiler. An id of 0 or below uses the video's own player type and passes
        // noSpoiler through.
        if (galleryId > 0) {
            VideoPassActivity.launch(m(), VideoViewerActivity.newArgumentsWithGallery(video.getId(), VideoPlayerType.VIDEO_GALLERY, galleryId));
        } else {
            VideoPassActivity.launch(m(), VideoViewerActivity.newArguments(video.getId(), video.getPlayerType(), noSpoiler));
        }
    }

    @Override
    public void showVideo(VideoModel video) {
        videoTitle.setText(video.getTitle());
        videoDescription.setText(video.getDescription());
        videoDuration.setText(video.getProvider());
        videoDate.setText(DateFormatter.format(video.getStartTime(), ""));
        ImageLoader.load(m(), videoImage, video.getRider());
        videoTags.setText(MiscUtils.formatTags(video.getTags()));

        // The summary goes into the edits label, whose background colour is chosen from the
        // premium flag by MiscUtils.getPremiumColor.
        videoEdits.setText(video.getSummary());
        videoEdits.setBackgroundColor(MiscUtils.getPremiumColor(m(), video.isPremium()));
    }


    @OnClick(R.id.fb_back)
    public void onClickFabBack() {
        // Back proceeds only when fb_back is found in the hierarchy and is VISIBLE; otherwise the
        // click does nothing.
        if (x().findViewById(R.id.fb_back) != null && x().findViewById(R.id.fb_back).getVisibility() == View.VISIBLE) {
            m().onBackPressed();
        }
    }


    // Reads the video and its playback options from the fragment arguments
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // Without arguments the fields keep their defaults: a null video, gallery id 0 and
        // noSpoiler false. A bundle that lacks a key falls back to the same 0 and false.
        if (j() != null) {
            video = j().getParcelable("video_model");
            galleryId = j().getInt("video_gallery_id", 0);
            noSpoiler = j().getBoolean("no_spoiler", false);
        }
    }
}
