/*
 * Shows a paged grid of videos with four filters and passes user actions to AllVideosPresenter.
 * The presenter calls back through the view methods to add videos, toggle progress, show messages
 * and offer filters. setListeners uses the adapter created in setupViews, so setupViews must run
 * first, and startPresenter attaches this view and starts the first load. Paging is gated by
 * canLoadMore: clearVideos turns it off, enableLoadMore turns it on, and the scroll listener asks
 * for the next page only while it is on.
 */
package com.talnora.motogp.view.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.domain.model.video.FilterOption;
import com.talnora.domain.model.video.Playlist;
import com.talnora.domain.model.video.VideoEntry;
import com.talnora.domain.model.video.VideoFilters;
import com.talnora.motogp.di.components.fragment.FragmentComponent;
import com.talnora.motogp.presenter.AllVideosPresenter;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.fennovex.videopass.VideoPassUtils;
import com.talnora.motogp.view.AllVideosView;
import com.talnora.motogp.view.adapter.FilterSpinnerAdapter;
import com.talnora.motogp.view.adapter.VideoAdapter;
import com.talnora.motogp.view.component.FiltersView;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllVideosFragment extends BaseFragment2 implements AllVideosView {

    @Bind(R.id.container) ViewGroup container;
    @Bind(R.id.videos) RecyclerView videos;
    @Bind(R.id.progress) ContentLoadingProgressBar progress;
    @Bind(R.id.season_filter) Spinner seasonFilter;
    @Bind(R.id.category_filter) Spinner categoryFilter;
    @Bind(R.id.event_filter) Spinner eventFilter;
    @Bind(R.id.video_type_filter) Spinner videoTypeFilter;
    @Bind(R.id.mobile_filters) FiltersView mobileFilters;
    @Bind(R.id.tabletFilters) LinearLayout tabletFilters;

    /**
     * Filled by the dependency component in inject and null until inject has run.
     */
    @Inject AllVideosPresenter presenter;
    /**
     * Created in setupViews; setListeners, addVideo and clearVideos all dereference it.
     */
    private VideoAdapter adapter;
    /**
     * Starts false, so scrolling never requests a page before the presenter calls enableLoadMore.
     */
    private boolean canLoadMore;

    public static Fragment newInstance() {
        return new AllVideosFragment();
    }

    @OnClick(R.id.fb_menu)
    void onFloatingButtonClicked() {
        // Reached only through the click binding on fb_menu. It asks the hosting activity to close
        // its floating menu when the button is visible and the activity implements MenuHost, and
        // does nothing otherwise.
        if (getView().findViewById(R.id.fb_menu) == null) {
            return;
        }

        if (getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).closeFloatingMenu();
            }
        }
    }

    @Override
    protected void inject() {
        // getComponent comes from the base class, and the component fills the @Inject presenter
        // field.
        FragmentComponent component = getComponent(FragmentComponent.class);
        component.inject(this);
    }

    @Override
    protected void setupViews() {
        adapter = new VideoAdapter();
        videos.setAdapter(adapter);
        Context context = getContext();
        // The dimension is truncated to whole pixels before it is passed to computeColumns along
        // with the activity's window manager.
        int maxWidth = (int) context.getResources().getDimension(R.dimen.video_information_image_mid_width);
        int columnsCount = VideoPassUtils.computeColumns(maxWidth, getActivity().getWindowManager());
        // GridLayoutManager extends LinearLayoutManager, which is what lets the scroll listener
        // below cast the layout manager safely.
        videos.setLayoutManager(new GridLayoutManager(getContext(), columnsCount));

        //change filter icons color
        seasonFilter.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        // Each spinner background gets its own colour filter; SRC_ATOP paints white only over the
        // drawable's existing pixels, so its shape is kept.
        categoryFilter.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        eventFilter.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        videoTypeFilter.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void startPresenter() {
        // The view is attached before loadVideos so the presenter has a target for its callbacks.
        presenter.attachView(this);
        presenter.loadVideos();
    }

    @Override
    protected void setListeners() {
        // Adapter clicks are forwarded unchanged, with the clicked entry or playlist passed
        // straight to the presenter.
        adapter.setVideoClickListener(new VideoAdapter.VideoClickListener() {
            @Override
            public void onVideoClicked(VideoEntry entry) {
                presenter.onVideoClicked(entry);
            }

            @Override
            public void onPlaylistClicked(Playlist playlist) {
                presenter.onPlaylistClicked(playlist);
            }
        });
        videos.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Nothing is checked during scrolling until enableLoadMore has set the flag.
                if (canLoadMore) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) videos.getLayoutManager();
                    int lastPosition = layoutManager.p();
                    // Paging triggers only on the last index. With 20 items in the adapter,
                    // shouldPaginate is true only when lastPosition is 19; with an empty adapter
                    // the target index is -1.
                    boolean shouldPaginate = lastPosition == (adapter.getItemCount() - 1);

                    if (shouldPaginate) {
                        presenter.loadNextPage();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }


    /**
     * Appends a single entry, so videos pile up across pages until clearVideos replaces the list.
     */
    @Override
    public void addVideo(VideoEntry entry) {
        adapter.addVideo(entry);
    }

    @Override
    public void hideProgress() {
        // The progress field is null after unbinding, so a late presenter callback has nothing to
        // update and is ignored.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the container view, which must still be bound when a message
        // arrives.
        Snackbar.make(container, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showFilters(VideoFilters categories) {
        // Tablets and large screens get the four inline spinners; every other device gets the
        // FiltersView component.
        if (VideoPassUtils.isTablet(getContext()) || VideoPassUtils.isLargeScreen(getContext())) {
            showTabletFilters(categories);
        } else {
            showMobileFilters(categories);
        }
    }

    @Override
    public void setFiltersVisible(boolean visible) {
        // Only the mobile filters are affected; the tablet spinners stay as showFilters left them.
        mobileFilters.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearVideos() {
        // Emptying the list and turning off paging together stop a leftover scroll from requesting
        // another page of the old results.
        adapter.setVideos(new ArrayList<VideoEntry>());
        canLoadMore = false;
    }

    @Override
    public void enableLoadMore() {
        canLoadMore = true;
    }

    private void showMobileFilters(VideoFilters categories) {
        // Hiding the tablet row keeps only one filter set visible.
        tabletFilters.setVisibility(View.GONE);
        mobileFilters.setup(categories, o(), new FiltersView.OnFiltersAppliedListener() {
            @Override
            public void onFiltersApplied(int seasonIndex, int categoryIndex, int eventIndex, int videoTypeIndex, boolean apply) {
                // Filters are always reset first. A callback with apply false therefore leaves
                // every filter cleared, while apply true rebuilds them from the four chosen
                // indices.
                presenter.resetFilters();
                if (apply) {
                    presenter.applyFilters(seasonIndex, categoryIndex, eventIndex, videoTypeIndex);
                }
            }
        });
    }

    /**
     * Delegates to the presenter, which holds the filter state.
     */
    public boolean hasSelectedFilters() {
        return presenter.hasSelectedFilters();
    }

    private void showTabletFilters(VideoFilters categories) {
        // Hiding the mobile component keeps only the spinner row visible.
        mobileFilters.setVisibility(View.GONE);

        // Each filter supplies its options and its selected id, and the order of each options list
        // becomes the spinner's position order.
        List<FilterOption> seasonOptions = categories.getSeasonFilter().getOptions();
        List<FilterOption> categoryOptions = categories.getCategoryFilter().getOptions();
        List<FilterOption> eventOptions = categories.getEventFilter().getOptions();
        List<FilterOption> videoTypeOptions = categories.getVideoTypeFilter().getOptions();

        seasonFilter.setAdapter(createFilterAdapter(seasonOptions));
        categoryFilter.setAdapter(createFilterAdapter(categoryOptions));
        eventFilter.setAdapter(createFilterAdapter(eventOptions));
        videoTypeFilter.setAdapter(createFilterAdapter(videoTypeOptions));

        // Each loop selects the option whose id matches the filter's selected id and stops at the
        // first match. When none matches, the spinner keeps its default selection.
        for (FilterOption option : seasonOptions) {
            if (option.getId().equals(categories.getSeasonFilter().getSelectedId())) {
                seasonFilter.setSelection(seasonOptions.indexOf(option));
                break;
            }
        }

        for (FilterOption option : categoryOptions) {
            if (option.getId().equals(categories.getCategoryFilter().getSelectedId())) {
                categoryFilter.setSelection(categoryOptions.indexOf(option));
                break;
            }
        }

        for (FilterOption option : eventOptions) {
            if (option.getId().equals(categories.getEventFilter().getSelectedId())) {
                eventFilter.setSelection(eventOptions.indexOf(option));
                break;
            }
        }

        for (FilterOption option : videoTypeOptions) {
            if (option.getId().equals(categories.getVideoTypeFilter().getSelectedId())) {
                videoTypeFilter.setSelection(videoTypeOptions.indexOf(option));
                break;
            }
        }

        // Listeners are set after the initial selections. Each one passes only the position, which
        // lines up with the option order given to that spinner's adapter.
        seasonFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.onSeasonSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        categoryFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.onCategorySelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        eventFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.onEventSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        videoTypeFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.onVideoTypeSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * All four spinners share this row layout and the activity as context.
     */
    private FilterSpinnerAdapter createFilterAdapter(List<FilterOption> options) {
        return new FilterSpinnerAdapter(getActivity(), R.layout.item_option_filter_spinner, options);
    }

    /**
     * Every id bound in the view binder must exist in this layout, because each lookup there is
     * required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_videos;
    }

    /**
     * Clears the presenter's filter selection without applying new indices.
     */
    public void resetFilters() {
        presenter.resetFilters();
    }
}
