/*
 * Shows either a flat video grid or a gallery split by days, depending on which view method the
 * presenter calls. newInstance stores the gallery id, event id, season id and category. initViews
 * reads them back and builds both lists, attachPresenter starts loading, and the presenter answers
 * through showVideos, addVideo, showGallery, showProgress, hideProgress and showError. showVideos
 * hides the day list and shows the grid, while showGallery does the reverse. attachPresenter
 * depends on initViews having read the arguments, and setClickListeners depends on the adapters
 * initViews creates.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.domain.model.gallery.VideoEntry;
import com.talnora.domain.model.gallery.VideoPlaylist;
import com.talnora.motogp.fennovex.videopass.VideoPassUtils;
import com.talnora.motogp.internal.di.components.FragmentComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.VideoGalleryPresenter;
import com.talnora.motogp.model.ContentItemModel;
import com.talnora.motogp.model.VideoModel;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.DayClickListener;
import com.talnora.motogp.view.VideoGalleryView;
import com.talnora.motogp.view.adapter.DayAdapter;
import com.talnora.motogp.view.adapter.VideoAdapter;

import java.util.List;

import javax.inject.Inject;

public class VideoGalleryFragment extends BaseFragment2 implements VideoGalleryView {

    @Bind(R.id.container)
    RelativeLayout container;

    @Bind(R.id.progress)
    ContentLoadingProgressBar progress;

    @Bind(R.id.videos)
    RecyclerView videos;

    @Bind(R.id.days)
    RecyclerView days;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.subtitle)
    TextView subtitle;

    @Bind(R.id.mobile_subtitle)
    TextView mobileSubtitle;

    @Bind(R.id.flag)
    ImageView flag;


    @Bind(R.id.line)
    View line;

    /**
     * Set to -1 when the gallery_nid argument is missing, which attachPresenter takes as the
     * signal to load an event gallery instead.
     */
    private int galleryNid;
    private VideoAdapter videoAdapter;
    private int eventId;
    private int seasonNid;
    private DayAdapter dayAdapter;
    private String videoShowsCategory;

    @Inject
    VideoGalleryPresenter presenter;


    /**
     * Passing -1 as gallery makes attachPresenter load the gallery for eventId and seasonNid
     * instead.
     */
    public static VideoGalleryFragment newInstance(int gallery, int eventId, int seasonNid, String category) {
        VideoGalleryFragment fragment = new VideoGalleryFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("gallery_nid", gallery);
        arguments.putInt("event_id", eventId);
        arguments.putInt("season_nid", seasonNid);
        arguments.putString("video_shows_category", category);
        fragment.g(arguments);

        return fragment;
    }


    @Override
    protected void injectDependencies() {
        getComponent(FragmentComponent.class).inject(this);
    }

    @Override
    protected void initViews() {
        // attachPresenter branches on galleryNid, which holds the field default 0 until this has
        // run.
        readArguments();
        videoAdapter = new VideoAdapter();
        videos.setAdapter(videoAdapter);
        // The image width dimension is truncated to whole pixels before
        // VideoPassUtils.getColumnCount combines it with the window manager to pick the grid's
        // column count.
        int columns = VideoPassUtils.getColumnCount((int) getContext().getResources().getDimension(R.dimen.video_information_image_mid_width), m().getWindowManager());
        videos.setLayoutManager(new GridLayoutManager(getContext(),columns));

        dayAdapter = new DayAdapter();
        days.setAdapter(dayAdapter);
        days.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    private void readArguments() {
        // Missing ids fall back to -1, and a missing category leaves videoShowsCategory null.
        galleryNid = j().getInt("gallery_nid", -1);
        eventId = j().getInt("event_id", -1);
        seasonNid = j().getInt("season_nid", -1);
        videoShowsCategory = j().getString("video_shows_category");

    }

    @Override
    protected void attachPresenter() {
        presenter.setView(this);
        // With galleryNid 12 that gallery is loaded directly. With -1 the event and season ids are
        // used, even when they are -1 as well.
        if (galleryNid != -1)
            presenter.loadGallery(galleryNid);
        else {
            presenter.loadEventGallery(eventId, seasonNid);
        }
        presenter.setVideoShowsCategory(videoShowsCategory);
    }


    @Override
    protected void setClickListeners() {
        // Taps on grid items are forwarded unchanged; the fragment keeps no selection of its own.
        videoAdapter.setOnVideoClickListener(new VideoAdapter.VideoClickListener() {
            @Override
            public void onVideoClick(VideoEntry video) {
                presenter.onVideoClick(video);
            }

            @Override
            public void onPlaylistClick(VideoPlaylist playlist) {
                presenter.onPlaylistClick(playlist);
            }
        });

        // The cast inside this listener holds because the grid uses a GridLayoutManager, which is
        // a subclass of LinearLayoutManager.
        videos.a(new RecyclerView.n() {
            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);
                // Loads the next page once the last item is visible
                if (((LinearLayoutManager) videos.getLayoutManager()).p() == videoAdapter.a() - 1) {
                    presenter.loadMore();
                }
            }

            @Override
            public void a(RecyclerView recyclerView, int newState) {
                super.a(recyclerView, newState);
            }
        });

        // Only video clicks from the day list reach the presenter; onItemClick is empty, so
        // tapping other content items does nothing.
        dayAdapter.setOnDayClickListener(new DayClickListener() {
            @Override
            public void onVideoClick(VideoModel videoModel) {
                presenter.onVideoModelClick(videoModel);
            }

            @Override
            public void onItemClick(ContentItemModel contentItemModel) {
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_gallery;
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space reserved, so the layout does not shift
        // when loading ends.
        progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String message) {
        Snackbar.a(container, message, Snackbar.LENGTH_LONG)
                .a();
    }

    @Override
    public void showVideos(String title, List<VideoEntry> videoEntries) {
        // Switching to the flat grid hides the day list, the subtitle and the flag; mobileSubtitle
        // and line are left as they were.
        days.setVisibility(View.GONE);
        subtitle.setVisibility(View.GONE);
        flag.setVisibility(View.GONE);
        videos.setVisibility(View.VISIBLE);
        this.title.setText(title);
        videoAdapter.setVideos(videoEntries);

    }

    @Override
    public void addVideo(VideoEntry video) {
        videoAdapter.addVideo(video);
    }


    @OnClick(R.id.fb_back)
    public void onClickFabBack() {
        if (x().findViewById(R.id.fb_back) != null && x().findViewById(R.id.fb_back).getVisibility() == View.VISIBLE) {
            m().onBackPressed();
        }
    }

    @Override
    public void showGallery(String flagUrl, String galleryTitle, String gallerySubtitle, List<ContentItemModel> items) {
        days.setVisibility(View.VISIBLE);
        videos.setVisibility(View.GONE);
        subtitle.setVisibility(View.VISIBLE);
        // The divider line is hidden here, and showVideos does not bring it back.
        line.setVisibility(View.GONE);

        // Tablets and large screens show the gallery subtitle in subtitle. Other devices show it
        // in mobileSubtitle instead and change the title's layout.
        boolean isBigScreenDevice = VideoPassUtils.isTablet(getContext()) || VideoPassUtils.isLargeScreen(getContext());

        if (isBigScreenDevice) {
            subtitle.setText(gallerySubtitle);
            subtitle.setVisibility(View.VISIBLE);
            mobileSubtitle.setVisibility(View.GONE);
        } else {
            mobileSubtitle.setText(gallerySubtitle);
            mobileSubtitle.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.GONE);
            // New LinearLayout params replace the title's own, with wrap_content width,
            // match_parent height and a left margin of 5 dp converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            int margin = (int) VideoPassUtils.dpToPx(5, getContext());
            params.leftMargin = margin;

            title.setLayoutParams(params);

        }

        this.title.setText(galleryTitle);
        dayAdapter.setItems(items,false);
        flag.setVisibility(View.VISIBLE);
        ImageLoader.load(getContext(), flag, flagUrl);

    }
}
