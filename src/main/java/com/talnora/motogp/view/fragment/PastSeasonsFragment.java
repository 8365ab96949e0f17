/*
 * Shows a list of seasons above a list of videos for the selected season, with a progress bar
 * swapped in while loading. The hooks attach VideosAdapter and SeasonsAdapter, start
 * PastSeasonsPresenter, and forward season, item, video and season-selection clicks to it. The
 * presenter answers through PastSeasonsView by toggling loading, filling and preselecting the
 * season list, and showing a season's videos.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.PastSeasonsPresenter;
import com.talnora.motogp.di.component.fragment.FragmentComponent;
import com.talnora.motogp.model.ContentItemModel;
import com.talnora.motogp.model.SeasonSelectionModel;
import com.talnora.motogp.model.SeasonVideosModel;
import com.talnora.motogp.model.VideoModel;
import com.talnora.motogp.view.DayClickListener;
import com.talnora.motogp.view.PastSeasonsView;
import com.talnora.motogp.view.SeasonListener;
import com.talnora.motogp.view.adapter.SeasonsAdapter;
import com.talnora.motogp.view.adapter.VideosAdapter;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.ArrayList;
import java.util.List;

public class PastSeasonsFragment extends BaseFragment2 implements PastSeasonsView {

    @Bind(R.id.videos) RecyclerView rvPastSeasons;
    @Bind(R.id.lyPastSeasons) ViewGroup pastSeasonsLayout;
    @Bind(R.id.progress) ContentLoadingProgressBar progress;
    @Bind(R.id.noSeasonSeasonList) RecyclerView rvSeasons;

    PastSeasonsPresenter presenter;
    VideosAdapter videosAdapter;
    SeasonsAdapter seasonsAdapter;

    public static PastSeasonsFragment newInstance() {
        return new PastSeasonsFragment();
    }

    @OnClick(R.id.fb_menu)
    void onFloatingButtonClicked(){
        // getView() is dereferenced, so a live view is required. The click is forwarded only when
        // the button is visible and the activity is a MenuHost.
        if(getView().findViewById(R.id.fb_menu) != null
                && getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).onMenuClicked();
            }
        }
    }

    /**
     * This override and a(Bundle) below only call the base implementation and add nothing of their
     * own.
     */
    @Override
    protected void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
    }

    @Override public void a(Bundle outState) {
        super.a(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_past_seasons;
    }

    @Override protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override protected void inject() {
        getComponent(FragmentComponent.class).inject(this);
    }

    @Override protected void bindViews() {
        rvPastSeasons.setAdapter(videosAdapter);
        rvSeasons.setAdapter(seasonsAdapter);
    }

    @Override protected void startPresenter() {
        presenter.setView(this);
        presenter.initialize();
    }

    @Override protected void setListeners() {
        seasonsAdapter.setSeasonListener(new SeasonListener() {
            @Override public void onSeasonSelected(int season) {
                presenter.onSeasonSelected(season);
            }
        });
        // VideosAdapter takes two separate listeners: one for item and video clicks, and one for
        // opening the season selection with its headers and years.
        videosAdapter.setDayClickListener(new DayClickListener() {

            @Override public void onItemClick(ContentItemModel item) {
                presenter.onItemSelected(item);
            }

            @Override public void onVideoClick(VideoModel item) {
                presenter.onVideoSelected(item);
            }
        });
        videosAdapter.setVideoClickListener(new VideosAdapter.VideoClickListener() {

            @Override public void onSeasonSelectionClick(SeasonSelectionModel seasonInfo, ArrayList<String> headers, ArrayList<Integer> seasonYears) {
                presenter.openSeasonSelection(seasonInfo, headers, seasonYears);
            }
        });
    }

    @Override
    public void showLoading() {
        // Only progress is checked, but the view binder binds and clears progress and
        // pastSeasonsLayout together, so both are null at the same times.
        if (progress != null) {
            pastSeasonsLayout.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            pastSeasonsLayout.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }

    @Override public void showSeasons(List<Integer> seasons) {
        seasonsAdapter.setSeasons(seasons);
        // This preselects the first entry, so an empty list throws from get(0). The scroll below
        // casts the layout manager, so rvSeasons must use a LinearLayoutManager.
        seasonsAdapter.selectSeason(seasons.get(0));
        ((LinearLayoutManager) rvSeasons.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    @Override public void showVideos(SeasonVideosModel seasonVideos) {
        // The presenter keeps the full model, while the adapter receives only its video list.
        presenter.setSeasonVideos(seasonVideos);
        videosAdapter.setItems(seasonVideos.getVideos());
    }

    @Override public boolean hasSeasons() {
        // The result depends only on the adapter's current item count, so it stays false until
        // showSeasons has given it at least one season.
        return seasonsAdapter.getItemCount() > 0;
    }
}
