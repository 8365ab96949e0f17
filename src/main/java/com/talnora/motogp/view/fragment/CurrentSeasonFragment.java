/*
 * Lists videos for the current season in a RecyclerView that uses an injected VideosAdapter2,
 * while an injected CurrentSeasonPresenter fetches the data and holds the selection logic. It
 * fills in the BaseFragment2 hooks for injection, adapter setup, listener setup and season
 * loading. Adapter callbacks for content items, videos and season choices go straight to the
 * presenter, and the presenter answers through the CurrentSeasonView methods with loading state,
 * messages and the loaded season.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.components.FragmentComponent;
import com.talnora.motogp.model.ContentItemModel;
import com.talnora.motogp.model.SeasonSelectionModel;
import com.talnora.motogp.model.SeasonVideosModel;
import com.talnora.motogp.model.VideoModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.CurrentSeasonPresenter;
import com.talnora.motogp.view.CurrentSeasonView;
import com.talnora.motogp.view.DayClickListener;
import com.talnora.motogp.view.adapter.VideosAdapter2;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.ArrayList;

import javax.inject.Inject;

public class CurrentSeasonFragment extends BaseFragment2 implements CurrentSeasonView {

    /**
     * The presenter and the adapter stay null until injectDependencies runs through
     * FragmentComponent.
     */
    @Inject
    CurrentSeasonPresenter presenter;
    @Inject
    VideosAdapter2 adapter;

    @Bind(R.id.videos)
    RecyclerView rvCurrentSeason;
    @Bind(R.id.currentSeasonLayout)
    ViewGroup currentSeasonLayout;
    @Bind(R.id.progress)
    ContentLoadingProgressBar progress;

    public static CurrentSeasonFragment newInstance() {
        return new CurrentSeasonFragment();
    }

    @OnClick(R.id.fb_menu)
    void onFloatingButtonClicked() {
        // The menu opens only when the button exists and is VISIBLE. The instanceof check means a
        // host that is not a MenuHost simply ignores the tap, where a bare cast would throw.
        if (getView().findViewById(R.id.fb_menu) != null && getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            final FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity instanceof MenuHost) {
                ((MenuHost) fragmentActivity).openMenu();
            }

        }
    }

    @Override
    public void a(Bundle savedState) {
        super.a(savedState);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onFragmentReady(Bundle savedInstanceState) {
        super.onFragmentReady(savedInstanceState);
    }

    @Override
    protected void injectDependencies() {
        getComponent(FragmentComponent.class).inject(this);
    }

    @Override
    protected void setupAdapter() {
        // Only attaches the adapter; this code never sets a layout manager.
        rvCurrentSeason.setAdapter(adapter);
    }

    @Override
    protected void loadSeason() {
        presenter.setView(this);
        // The fragment is set as the view before initialize starts the presenter.
        presenter.initialize();
    }

    @Override
    protected void setupListeners() {
        // Item taps inside the list go to the presenter with the model that was tapped.
        adapter.setDayClickListener(new DayClickListener() {
            @Override
            public void onContentItemClicked(ContentItemModel contentItemModel) {
                presenter.onContentItemSelected(contentItemModel);
            }

            @Override
            public void onVideoClicked(VideoModel video) {
                presenter.onVideoSelected(video);
            }
        });
        adapter.setSeasonSelectionListener(new VideosAdapter2.SeasonSelectionListener() {
            @Override
            public void onSeasonSelected(SeasonSelectionModel seasonSelectionModel, ArrayList<String> seriesSelected, ArrayList<Integer> selectedIndex) {
                // The chosen season model, the selected series names and their indexes all go
                // unchanged to the presenter.
                presenter.onSeasonSelected(seasonSelectionModel, seriesSelected, selectedIndex);
            }
        });
    }

    @Override
    public void showLoading() {
        // Only progress is checked, because the binder sets and clears currentSeasonLayout at the
        // same time as progress.
        if (progress != null) {
            currentSeasonLayout.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            currentSeasonLayout.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(int messageId) {
        // messageId is a string resource id; the snackbar is anchored on the content container.
        Snackbar.make(currentSeasonLayout, messageId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onSeasonLoaded(SeasonVideosModel videosModel) {
        // The presenter keeps the full model before the adapter gets the items to show.
        presenter.setSeasonVideos(videosModel);
        adapter.setItems(videosModel.getItems());
    }

    @Override
    public void showSnackbarWithAction(String message, String action, View.OnClickListener listener) {
        Snackbar.make(currentSeasonLayout, message, Snackbar.LENGTH_LONG).setAction(action, listener).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_current_season;
    }

}
