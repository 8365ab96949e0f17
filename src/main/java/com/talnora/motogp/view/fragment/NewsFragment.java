/*
 * Shows a paged news feed with an optional featured header, two filter spinners and a collapsing
 * app bar, with NewsPresenter as the data source. onViewReady injects, sets up the list and
 * spinners, then binds the presenter. bindLiveData fills the header, filters and first page and
 * stores the filter values and next-page token that later loadMoreNews and filterNews calls send
 * back. The filtersReady, loading and headerExpanded flags, shared between callbacks, keep spinner
 * setup from reloading, hold back page requests while one is pending, and choose which header
 * title shows.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.domain.model.filter.FilterOption;
import com.talnora.motogp.internal.di.components.NewsComponent;
import com.talnora.motogp.model.HomeData;
import com.talnora.motogp.model.NewsItem;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.NewsPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.NewsView;
import com.talnora.motogp.view.adapter.NewsAdapter2;
import com.talnora.motogp.view.adapter.NewsFilterAdapter;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.List;

public class NewsFragment extends LiveDataFragment implements NewsAdapter2.NewsItemListener, NewsView {

    /**
     * Column count of the staggered grid used on tablets.
     */
    private final int spanCount = 3;
    private boolean headerExpanded = true;
    /**
     * Set only by showLazyProgress and cleared by showContent and appendNews; while true,
     * scrolling asks for no further page.
     */
    private boolean loading;
    public NewsAdapter2 newsAdapter;
    @Bind(R.id.news_header_image) //News header image
    ImageView headerImageView;
    @Bind(R.id.news_header_title)
    TextView headerNewsTitle;
    @Bind(R.id.news_filter_layout)
    View newsFiltersLayout;
    @Bind(R.id.news_all_categories_spinner)
    Spinner championshipSpinner;
    @Bind(R.id.news_latest_spinner)
    Spinner timeSpinner;
    @Bind(R.id.news_collapsed_header)
    TextView collapsedHeader;
    @Bind(R.id.news_content_layout)
    ViewGroup newsLayout;
    @Bind(R.id.newsAppBarLayout)
    AppBarLayout collapsingHeader;
    @Bind(R.id.videos)
    RecyclerView rvNews;
    @Bind(R.id.progress_bar)
    View progress;
    @Bind(R.id.pb_lazy_load)
    View lazyProgress;
    public NewsFilterAdapter timeAdapter;
    public NewsFilterAdapter championshipAdapter;
    public NewsPresenter newsPresenter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Last vertical offset reported by the app bar, starting at 0; the offset listener compares
     * each new offset with it.
     */
    private int scrollOffset;

    private boolean hasHeaderNews;
    /**
     * championshipId and categoryId are the current filter values sent with every page and filter
     * request; categoryId holds the time spinner's value.
     */
    private String championshipId;
    private String categoryId;
    private NewsItem headerNews;
    /**
     * Token returned with the last page received, passed back unchanged to loadMoreNews.
     */
    private String nextPageToken;
    /**
     * Stays false until bindLiveData has placed both spinners, so the selection callbacks made
     * during that setup do not request a reload.
     */
    private boolean filtersReady;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        injectDependencies();
        setupRecyclerView();
        setupSpinners();
        bindPresenter();
    }

    private void injectDependencies() {
        getComponent(NewsComponent.class).inject(this);
    }

    private void setupRecyclerView() {
        // Tablets get a three-column vertical staggered grid; other devices get a single-column
        // list.
        layoutManager = DeviceUtils.isTablet(getContext()) ? new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) : new LinearLayoutManager(getContext());
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(newsAdapter);
    }

    private void setupSpinners() {
        // The spinner adapters are not bound from the layout, so injection must already have run.
        championshipSpinner.setAdapter(championshipAdapter);
        timeSpinner.setAdapter(timeAdapter);
    }

    private void bindPresenter() {
        newsPresenter.setView(this);
        newsPresenter.initialize();
    }

    @Override
    public void f() {
        super.f();
        registerListeners();
    }

    /**
     * Only the scroll and offset listeners are removed again in unregisterListeners; the adapter
     * and spinner listeners stay set.
     */
    private void registerListeners() {
        newsAdapter.setListener(this);
        rvNews.a(scrollListener);
        championshipSpinner.setOnItemSelectedListener(championshipSelectedListener);
        timeSpinner.setOnItemSelectedListener(timeSelectedListener);
        collapsingHeader.a(offsetChangedListener);
    }

    @Override
    public void g() {
        super.g();
        unregisterListeners();
    }

    private void unregisterListeners() {
        rvNews.d();
        collapsingHeader.b(offsetChangedListener);
    }


    @Override
    protected BasePresenter getPresenter() {
        return newsPresenter;
    }

    @Override
    public void showContent() {
        // Returns early when the view is gone, since the bound views below would be unusable.
        if (getView() == null) {
            return;
        }
        newsLayout.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        lazyProgress.setVisibility(View.GONE);
        // Clearing loading lets the next scroll near the end request another page.
        loading = false;
    }

    @Override
    public void showLoading() {
        //Show loading
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoMoreNews() {
        //Show a toast to indicate that there are no more news
        Toast.makeText(getActivity(), "No more news available", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void setFiltersReady(boolean ready) {
        filtersReady = ready;
    }

    @Override
    public void bindLiveData(HomeData homeData) {
        //Bind data to the UI
        //Setup Header
        setupHeader(homeData);
        //Bind filters
        FilterOption timeFilter = (FilterOption) homeData.getFilters().get(0);
        timeAdapter.setFilter(timeFilter);
        FilterOption championshipFilter = (FilterOption) homeData.getFilters().get(1);
        championshipAdapter.setFilter(championshipFilter);
        // Spinners are moved to the filter's preselected values; the stored values are set first
        // so the later selection callbacks see no change and do not request a reload.
        int timePosition = timeAdapter.getPositionOf(timeFilter.getSelectedValue());
        // The stored value is read back from the adapter at the found position; for example, if
        // the preselected value sits at position 2, categoryId becomes the value at 2 before the
        // spinner is moved to 2.
        categoryId = timeAdapter.getValueAt(timePosition);
        timeSpinner.setSelection(timePosition, true);
        int championshipPosition = championshipAdapter.getPositionOf(championshipFilter.getSelectedValue());
        championshipId = championshipAdapter.getValueAt(championshipPosition);
        championshipSpinner.setSelection(championshipPosition, true);
        //Setup News
        newsLayout.setVisibility(View.VISIBLE);
        List<NewsItem> news = homeData.getNews();
        newsAdapter.addNews(news);
        // Saved so the first loadMoreNews continues after this page.
        nextPageToken = homeData.getNextPageToken();

        //All data is correctly filled now and we can enable the time and championship listeners.
        filtersReady = true;
    }

    private void setupHeader(HomeData homeData) {
        //Check if there is a header new or not
        if (homeData.getHeaderNews() != null) {
            // hasHeaderNews is read by the scroll and offset listeners to decide whether the full
            // header title may be shown.
            hasHeaderNews = true;
            headerNews = homeData.getHeaderNews();
            headerNewsTitle.setText(headerNews.getTitle());
            collapsedHeader.setText(headerNews.getTitle());
            ImageLoader.load(getActivity(), headerImageView, headerNews.getImageUrl());
        } else {
            hasHeaderNews = false;
            headerImageView.setVisibility(View.GONE);
            headerNewsTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendNews(HomeData homeData) {
        // The page is added after the existing items and its token replaces the previous one.
        loading = false;
        lazyProgress.setVisibility(View.GONE);
        newsAdapter.addNews(homeData.getNews());
        nextPageToken = homeData.getNextPageToken();
    }

    @Override
    public void replaceNews(HomeData homeData) {
        // Clearing first makes a filtered result replace the list; the token then comes from the
        // filtered result, so paging continues within it.
        newsAdapter.clearNews();
        List<NewsItem> news = homeData.getNews();
        newsAdapter.addNews(news);
        nextPageToken = homeData.getNextPageToken();
    }

    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked() {
        // Checks that the menu button is present and visible, then asks the host activity to show
        // the menu only if it is a MenuHost; otherwise the click does nothing.
        if (getView().findViewById(R.id.fb_menu) != null && getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).showMenu();
            }
        }
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView r, int dx, int dy) {
            super.onScrolled(r, dx, dy);
            // Near the end of the list and with no page pending, the next page is requested with
            // the current filters and token.
            if (DeviceUtils.isNearEnd(rvNews, newsAdapter.getItemCount())) {
                if (!loading) {
                    newsPresenter.loadMoreNews(championshipId, categoryId, nextPageToken);
                }
            }
            // At the top of the list the app bar is forced open, the collapsed title is hidden,
            // and the full title returns if there is header news.
            if (DeviceUtils.isAtTop(rvNews)) {
                collapsedHeader.setVisibility(View.INVISIBLE);
                if (hasHeaderNews) {
                    headerNewsTitle.setVisibility(View.VISIBLE);
                }
                collapsingHeader.setExpanded(true);
                headerExpanded = true;
            }
        }
    };

    @Override
    public void showLazyProgress() {
        // Until this runs, loading stays false and further scroll events can request the same page
        // again.
        loading = true;
        lazyProgress.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.newsAppBarLayout)
    public void onNewsHeaderClicked() {
        // headerNews can still be null here, and onNewsItemClicked then does nothing.
        onNewsItemClicked(headerNews);
    }

    @Override
    public void onNewsItemClicked(NewsItem newsItem) {
        if (newsItem != null) {
            navigator.navigateToNewsDetail(getActivity(), newsItem.getId());
        }
    }

    /**
     * Time filter listener
     */
    private AdapterView.OnItemSelectedListener timeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // changed is worked out before categoryId is overwritten; picking the value already
            // stored gives changed false and no reload.
            String value = timeAdapter.getValueAt(position);
            boolean changed = !TextUtils.equals(value, categoryId);
            categoryId = value;
            if (filtersReady && changed) {
                // A null token asks for the first page of the newly filtered results.
                newsPresenter.filterNews(championshipId, categoryId, null);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Championship filter listener
     */
    private AdapterView.OnItemSelectedListener championshipSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same steps as the time listener, comparing against championshipId.
            String value = championshipAdapter.getValueAt(position);
            boolean changed = !TextUtils.equals(value, championshipId);
            championshipId = value;
            if (filtersReady && changed) {
                newsPresenter.filterNews(championshipId, categoryId, null);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Counts as expanded only if the offset did not fall since the last callback and the
            // list is at its top; for example, -120 to -80 with the list at top gives true, and
            // -80 to -120 gives false.
            headerExpanded = (verticalOffset >= scrollOffset) && DeviceUtils.isAtTop(rvNews);
            scrollOffset = verticalOffset;
            updateHeaderVisibility();
        }
    };

    private void updateHeaderVisibility() {
        if (hasHeaderNews) {
            // The collapsed title appears only when the app bar is off its resting offset of 0 and
            // not expanding; at offset 0 the full title always shows.
            if (scrollOffset != 0 && !headerExpanded) {
                collapsedHeader.setVisibility(View.VISIBLE);
                headerNewsTitle.setVisibility(View.INVISIBLE);
            } else {
                collapsedHeader.setVisibility(View.INVISIBLE);
                headerNewsTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.news_collapsed_header)
    public void onCollapsedHeaderClick() {
        onNewsItemClicked(headerNews);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }
}
