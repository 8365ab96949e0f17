/*
 * Shows a pager of event headers above a paged news list, plus a menu, and wires them to injected
 * presenters and adapters. initView injects dependencies and builds the list and the pager. It
 * then either follows a deep link's host to another screen or starts the home load, after which
 * the presenter calls back with top content, events, more news or an alert. The flags
 * headerLocked, loadingMore, headerExpanded and lastVerticalOffset are shared between those
 * callbacks and the scroll, offset and page listeners, and together they decide when the collapsed
 * header bar replaces the pager's own event info. registerListeners attaches the listeners and
 * unregisterListeners detaches them, with null checks for views that unbind has already cleared.
 */
package com.talnora.motogp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.fennovex.officialmotogp.R;
import com.talnora.data.util.DeviceUtil;
import com.talnora.domain.model.video.VideoPlayerType;
import com.talnora.motogp.di.component.fragment.HomeComponent;
import com.talnora.motogp.model.Circuit;
import com.talnora.motogp.model.Event;
import com.talnora.motogp.model.EventSummary;
import com.talnora.motogp.model.HomeAlert;
import com.talnora.motogp.model.HomeData;
import com.talnora.motogp.model.NewsItem;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.HomePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.FragmentCallbacks;
import com.talnora.motogp.view.activity.VideoViewerActivity;
import com.talnora.motogp.view.adapter.NewsAdapter;
import com.talnora.motogp.view.adapter.NewsHeaderAdapter;
import com.talnora.motogp.view.menu.MotoGpMenu;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends LiveDataFragment implements
        NewsHeaderAdapter.EventActions, NewsAdapter.NewsAdapterListener, FragmentCallbacks {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Column count for the staggered grid used on tablets.
     */
    private final int gridSpanCount = 3;
    /**
     * Number of pages kept alive on each side of the current header page.
     */
    private final int offscreenPageLimit = 2;
    /**
     * Deep-link hosts matched in initView after lower-casing. Because these are final fields with
     * literal values, they are compile-time constants, which the string switch requires for its
     * case labels.
     */
    private final String subscribeHost = "subscribe";
    private final String calendarHost = "calendar";
    private final String videoHost = "video";
    private final String videoLandingHost = "videolanding";
    private final String newsHost = "news";
    private final String ridersHost = "riders";
    private final String worldChampHost = "worldchamp";
    private final String photosHost = "photos";
    private final String homeHost = "home";

    /**
     * True while a next-page request is outstanding, so the scroll listener does not ask again.
     * onMoreNewsLoaded and showContent clear it.
     */
    private boolean loadingMore;

    @Bind(R.id.home_content)
    View content;
    @Bind(R.id.progress_bar)
    View progress;

    @Bind(R.id.pb_lazy_load)
    View progressLazyLoad;

    @Bind(R.id.home_news_collapsed_header)
    RelativeLayout collapsedHeader;
    @Nullable
    @Bind(R.id.tv_home_news_collapsed_header_day)
    TextView tvCollapsedEventDay;
    @Nullable
    @Bind(R.id.tv_home_news_collapsed_header_month)
    TextView tvCollapsedEventMonth;
    @Nullable
    @Bind(R.id.im_collapsed_header_flag)
    ImageView imCollapsedCircuitFlag;
    @Nullable
    @Bind(R.id.tv_home_news_collapsed_header_name)
    TextView tvCollapsedEventName;
    @Bind(R.id.videos)
    RecyclerView newsRecycleView;
    @Bind(R.id.home_collapsing_header)
    AppBarLayout collapsingHeader;
    @Bind(R.id.home_news_header_pager)
    ViewPager headerPager;
    @Nullable
    @Bind(R.id.tv_collapsed_header_type)
    TextView tvCollapsedHeaderType;
    @Bind(R.id.menu)
    MotoGpMenu menu;

    @Inject
    HomePresenter homePresenter;

    @Inject
    public NewsAdapter newsAdapter;

    @Inject
    public MenuPresenter menuPresenter;

    @Inject
    public NewsHeaderAdapter headerAdapter;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * While true, updateHeaderVisibility leaves the header views untouched. It is set when only
     * the top content has loaded and cleared once events arrive.
     */
    private boolean headerLocked;
    /**
     * True when the app bar is moving towards, or sits at, its expanded state. It is read together
     * with lastVerticalOffset to choose between the collapsed bar and the pager's info.
     */
    private boolean headerExpanded = true;
    /**
     * Token for the next news page. Each full load or page load replaces it, and it is passed to
     * loadMoreNews.
     */
    private String nextPageToken;
    private List<Event> events;
    private Event currentEvent;
    /**
     * Position of the event chosen by the last events load; updateHeaderHeight gives the tall
     * header only to this page.
     */
    private int currentPosition;
    private long lastRefreshTime;
    private NewsItem topContent;
    /**
     * Last app bar offset seen by offsetListener. A value of 0 means fully expanded, and more
     * negative values mean further collapsed.
     */
    private int lastVerticalOffset;
    /**
     * True only while the user drags the news list, so that reaching the top without a drag can
     * re-expand the header.
     */
    private boolean userScrolling;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        injectDependencies();
        setupNewsList();
        setupHeaderPager();

        // The launching intent may carry a deep-link URI whose authority picks the screen. With no
        // URI, or with an empty authority, the home data loads normally.
        Intent intent = m().getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String host = uri.getEncodedAuthority();

            if (host != null && !host.isEmpty()) {
                // A host that matches no case does nothing here, so neither a navigation nor
                // loadHome runs.
                switch (host.toLowerCase()) {
                    case subscribeHost:
                        navigator.navigateToSubscription(m());
                        break;
                    case calendarHost:
                        navigator.navigateToCalendar(m());
                        break;
                    case videoLandingHost:
                        // The encoded query string is used as the video id itself; for example, a
                        // link with query 42 builds a URL ending in /by_id/42.
                        String videoId = uri.getEncodedQuery();
                        if(videoId != null && !videoId.isEmpty()) {
                            String url = "http://content.example/"
                                    + DeviceUtil.getSupportedLanguage()
                                    + "/" + "mobileapp/video/by_id"
                                    + "/" + videoId;
                            // loadHome runs first, so the presenter has this fragment set as its
                            // view and the home data is requested before the video load starts.
                            loadHome();
                            homePresenter.loadVideo(url);
                        }else{
                            // Without an id, the link falls back to the video list.
                            navigator.navigateToVideos(m());
                        }
                        break;
                    case videoHost:
                        navigator.navigateToVideos(m());
                        break;
                    case newsHost:
                        navigator.navigateToNews(m());
                        break;
                    case homeHost:
                        loadHome();
                        break;
                    case ridersHost:
                        navigator.navigateToRiders(m());
                        break;
                    case worldChampHost:
                        navigator.navigateToResults(m(), null, null, null, -1, 3);
                        break;
                    case photosHost:
                        navigator.navigateToPhotos(m());
                        break;
                }
            } else {
                loadHome();
            }
        } else {
            loadHome();
        }

        // Push-open reporting runs independently of the deep-link branch and only when the extras
        // hold push_id. A missing description or lang is sent as an empty string.
        final Bundle extras = intent.getExtras();
        if(extras != null && extras.containsKey("push_id")) {
            final String pushId = extras.getString("push_id", "");
            final String pushDescription = extras.getString("description", "");
            final String pushLang = extras.getString("lang", "");
            homePresenter.registerPushOpened(pushId, pushDescription, pushLang);
        }
    }

    private void injectDependencies() {
        getComponent(HomeComponent.class).inject(this);
    }

    private void setupNewsList() {
        // Tablets get a vertical staggered grid with gridSpanCount columns; phones get a single
        // linear column.
        if (DeviceUtils.isTablet(getContext())) {
            layoutManager = new StaggeredGridLayoutManager(gridSpanCount,
                    StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }
        newsRecycleView.setLayoutManager(layoutManager);
        // Declares that the list's own size does not change with adapter content, so item updates
        // can skip a full relayout.
        newsRecycleView.setHasFixedSize(true);
        newsRecycleView.setAdapter(newsAdapter);
    }

    private void setupHeaderPager() {
        // The stored last update time is read once here and handed to the header adapter before
        // the adapter is attached to the pager.
        lastRefreshTime = preferences.getLastUpdateTime();
        headerPager.setOffscreenPageLimit(offscreenPageLimit);
        headerAdapter.setLastUpdateTime(lastRefreshTime);
        headerPager.setAdapter(headerAdapter);
    }

    private void loadHome() {
        // The presenter gets its view before loadData, so its callbacks have a target. The menu is
        // then attached and item 1 is marked selected.
        homePresenter.setView(this);
        homePresenter.loadData();
        menuPresenter.setMenu(menu);
        menuPresenter.setSelectedItem(1);
    }

    @Override
    public void h() {
        super.h();
        menuPresenter.detach();
    }

    @Override
    public void g() {
        super.g();
        unregisterListeners();
    }

    private void unregisterListeners() {
        // Each field is null-checked because the binder's unbind nulls them. The removals use the
        // same listener objects that registerListeners added.
        if (newsRecycleView != null) newsRecycleView.d();
        if (collapsingHeader != null) collapsingHeader.removeOnOffsetChangedListener(offsetListener);
        if (headerPager != null) headerPager.b(pageListener);
        if (headerAdapter != null) headerAdapter.clearListeners();
    }

    @Override
    public void f() {
        super.f();
        registerListeners();
    }

    private void registerListeners() {
        // Assumes the views are still bound; unlike unregisterListeners, nothing here is
        // null-checked.
        newsAdapter.setListener(this);
        headerAdapter.setPresenter(homePresenter);
        headerAdapter.setListener(this);
        newsRecycleView.a(scrollListener);
        collapsingHeader.addOnOffsetChangedListener(offsetListener);
        headerPager.a(pageListener);
    }

    @Override
    public void onTopContentLoaded(HomeData data) {
        // Locks the header so that offset and page callbacks do not toggle the collapsed bar while
        // only the top story is shown.
        headerLocked = true;
        bindTopContent(data);
        showTopContent(data.getTopContent());
    }

    @Override
    public void onEventsLoaded(HomeData topContent, List<Event> events, int newEventPosition) {
        // Unlocks before showEvents, so the pager and collapsed bar react to scrolling again.
        headerLocked = false;
        bindTopContent(topContent);
        showEvents(events, newEventPosition);
    }

    private void bindTopContent(HomeData data) {
        // A null HomeData leaves the previous token, news items and top content in place.
        if(data != null) {
            nextPageToken = data.getNextPage();
            newsAdapter.setItems(data.getNews());

            topContent = data.getTopContent();
        }
    }

    private void showTopContent(NewsItem news) {
        headerAdapter.setTopContent(news);
    }

    private void showEvents(List<Event> events, int newEventPosition) {
        // This is stored before the empty check, so currentPosition changes even when no events
        // are shown. Because updateHeaderHeight compares against this value, the selected page
        // gets the tall header.
        this.currentPosition = newEventPosition;

        if(events == null || events.isEmpty()) return;

        this.events = events;
        currentEvent = events.get(newEventPosition);

        // Show events
        updateHeaderHeight(newEventPosition);
        // The main story is attached at the selected position, and the pager moves there only
        // after the adapter has its events.
        headerAdapter.setMainStory(newEventPosition, topContent);
        headerAdapter.setEvents(events);
        headerPager.setCurrentItem(newEventPosition);
        // The collapsed bar shows the end day and month when the event asks for them, and the
        // start ones otherwise.
        tvCollapsedEventDay.setText(currentEvent.showEndDate() ? currentEvent.getEndDay() : currentEvent.getStartDay());
        tvCollapsedEventMonth.setText(currentEvent.showEndDate() ? currentEvent.getEndMonth() : currentEvent.getStartMonth());
        tvCollapsedEventName.setText(currentEvent.getName());
        ImageLoader.loadImage(getContext(), imCollapsedCircuitFlag, currentEvent.getFlagUrl());

        // The type label is filled only on tablets.
        if (DeviceUtils.isTablet(getContext())) {
            tvCollapsedHeaderType.setText(currentEvent.getType());
        }
    }

    private void updateHeaderHeight(int position) {
        int minHeaderHeight = getResources().getDimensionPixelSize(R.dimen.home_news_header_height);
        int maxHeaderHeight = minHeaderHeight + getResources().getDimensionPixelSize(R.dimen.home_news_header_mainstory_height);
        ViewGroup.LayoutParams params = headerPager.getLayoutParams();
        // Example: with events loaded at position 4 and top content present, page 4 gets
        // header_height plus mainstory_height, while swiping to page 5 gives header_height only.
        // Without top content, every page gets the short height.
        params.height = (topContent == null || position != currentPosition) ? minHeaderHeight : maxHeaderHeight;
        headerPager.setLayoutParams(params);
    }

    @Override
    public void onMoreNewsLoaded(HomeData data) {
        // Clearing the flag lets the scroll listener request the following page with the new
        // token.
        loadingMore = false;
        newsAdapter.addItems(data.getNews());
        progressLazyLoad.setVisibility(View.GONE);
        nextPageToken = data.getNextPage();
    }

    @Override
    public void showLoadingMore() {
        loadingMore = true;
        progressLazyLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMoreNews() {
        Toast.makeText(getContext(), "There are no more news available ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void y() {
        super.y();
        headerAdapter.release();
    }

    @Override
    public void showContent() {
        // Presenter callbacks can arrive after the view is gone; this guard keeps them from
        // touching views that are no longer bound.
        if (getView() == null) return;

        content.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        progressLazyLoad.setVisibility(View.GONE);
        loadingMore = false;
    }

    @Override
    public void showLoading() {
        if(progress != null){
            progress.setVisibility(View.VISIBLE);
        }
    }

    public interface HomeView {

        Context getContext2();

        void showText(Spannable text);

        void hideLoading();

        Handler getHandler();
    }

    @Override
    protected BasePresenter getPresenter() {
        return homePresenter;
    }

    @OnClick(R.id.fb_menu)
    public void onClickMenu() {
        // The menu opens only when the button exists in the current view and is visible.
        if (getView().findViewById(R.id.fb_menu) != null && getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            menuPresenter.setMenuOpen(true);
        }
    }

    @Override
    public void onEventLiveVideoClicked(int position) {
        // The position comes from the header adapter and indexes the list stored by showEvents.
        // Nothing opens when the event has no live video.
        Event currentEvent = events.get(position);
        if(currentEvent.getLiveVideo() != null) {
            navigator.navigateTo(m(), VideoViewerActivity.newArguments(currentEvent.getLiveVideo().getVideoUrl(), VideoPlayerType.VIDEO_MULTI_FEED, false));
        }
    }

    @Override
    public void onEventCircuitClicked(int position) {
        Event event = events.get(position);
        // The circuit lookup can return null, in which case the screen stays as it is.
        Circuit circuit = HomePresenter.findCircuit(event);

        if(circuit != null) {
            navigator.navigateTo(m(), TrackFragment.buildEventArgs(circuit, event));
        }
    }

    @OnClick(R.id.home_news_collapsed_header)
    public void onCollapsedHeaderClick() {
        // The collapsed bar stands for the pager's current page, so a click on it acts as a click
        // on that event.
        int position = headerPager.getCurrentItem();
        onEventClicked(position);
    }

    @Override
    public void onEventClicked(int position) {
        // Navigation passes currentEvent's id along with the given position. If the current event
        // or the events are missing, the method sends a non-fatal report of the visible state to
        // Crashlytics instead of navigating.
        if (currentEvent != null && events != null && !events.isEmpty()) {
            navigator.navigateToEventDetail(m(), currentEvent.getId(), homePresenter.getEventDetails(events), position);
        } else {
            String event = currentEvent != null ? currentEvent.getName() : "null";
            String eventSize = events != null ? String.valueOf(events.size()) : "null";
            String topC = topContent != null ? "TopContent Id: " + topContent.getId()
                    + " Title: " + topContent.getTitle() : "TopContent is null";

            String errorMessage = "Error clicking Home top. " +
                    "CurrentEvent: " + event
                    + " EventDetailModels size: " + eventSize
                    + " Position: " + position
                    + " TopContent: " + topC;

            Crashlytics.logException(new Exception(errorMessage));
        }
    }

    @Override
    public void onTopContentClicked() {
        onNewsItemClicked(topContent);
    }

    @Override
    public void onMainStoryClicked() {
        onNewsItemClicked(topContent);
    }

    @Override
    public void onNewsItemClicked(NewsItem item) {
        // The four video types go to the presenter by video URL. Every other type, including the
        // listed news and report types, opens the news detail by page URL.
        switch (item.getType()) {
            case "video_update":
            case "video_free_update":
            case "video_promo_update":
            case "video":
                homePresenter.loadVideo(item.getVideoUrl());
                break;
            case "news_full":
            case "report_update":
            default:
                navigator.navigateToNewsDetail(m(), item.getUrl());
                break;
        }
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Near the end of the list, with no page request pending, this asks for the next page
            // using the stored token.
            if(!loadingMore && DeviceUtils.isScrolledToEnd(recyclerView, newsAdapter.getItemCount())) {
                homePresenter.loadMoreNews(null, null, nextPageToken);
            }

            // Reaching the top without a user drag re-expands the app bar.
            if (!userScrolling && DeviceUtils.isScrolledToTop(recyclerView)) {
                collapsingHeader.setExpanded(true);
                headerExpanded = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            userScrolling = newState == RecyclerView.SCROLL_STATE_DRAGGING;
        }
    };

    AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // A rising offset while the list is at its top counts as expanding; for example, a
            // change from -120 to -80 sets headerExpanded. A falling offset, or a list not at its
            // top, counts as collapsing.
            headerExpanded = i > lastVerticalOffset && DeviceUtils.isScrolledToTop(newsRecycleView);
            lastVerticalOffset = i;
            updateHeaderVisibility();
        }
    };

    private void updateHeaderVisibility() {
        if (headerLocked)
            return;

        // At offset 0, or while expanding, the pager's own event info shows and the collapsed bar
        // hides; otherwise the reverse happens.
        if ((lastVerticalOffset == 0) || headerExpanded) {
            collapsedHeader.setVisibility(View.INVISIBLE);
            // Only the child at the current index is changed, and only when the pager has a child
            // there.
            if (headerPager.getChildCount() > 0 && headerPager.getChildAt(headerPager.getCurrentItem()) != null) {
                headerPager.getChildAt(headerPager.getCurrentItem()).findViewById(R.id.evendet_main_info_header).setVisibility(View.VISIBLE);
                headerPager.getChildAt(headerPager.getCurrentItem()).findViewById(R.id.evendet_time_info_header).setVisibility(View.VISIBLE);
            }
        } else {
            collapsedHeader.setVisibility(View.VISIBLE);
            if (headerPager.getChildCount() > 0 && headerPager.getChildAt(headerPager.getCurrentItem()) != null) {
                headerPager.getChildAt(headerPager.getCurrentItem()).findViewById(R.id.evendet_main_info_header).setVisibility(View.INVISIBLE);
                headerPager.getChildAt(headerPager.getCurrentItem()).findViewById(R.id.evendet_time_info_header).setVisibility(View.INVISIBLE);
            }
            if (currentEvent != null) {
                // Events with an id of 2000 or more hide the flag and the type in the collapsed
                // header. Other events show them again if they were hidden this way.
                if (currentEvent.getId() >= 2000) {
                    if (imCollapsedCircuitFlag != null)
                        imCollapsedCircuitFlag.setVisibility(View.INVISIBLE);
                    if (tvCollapsedHeaderType != null)
                        tvCollapsedHeaderType.setVisibility(View.INVISIBLE);
                } else {
                    // This restores only views that the branch above hid, leaving any other
                    // visibility state alone.
                    if (imCollapsedCircuitFlag != null && imCollapsedCircuitFlag.getVisibility() == View.INVISIBLE)
                        imCollapsedCircuitFlag.setVisibility(View.VISIBLE);
                    if (tvCollapsedHeaderType != null && tvCollapsedHeaderType.getVisibility() == View.INVISIBLE)
                        tvCollapsedHeaderType.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // This runs on every scroll step, so the collapsed bar and the page info follow the
            // swipe.
            updateHeaderVisibility();
        }

        @Override
        public void onPageSelected(int position) {
            // Repeats the collapsed-bar updates from showEvents for the newly selected page; the
            // events list must already be set.
            currentEvent = events.get(position);

            updateHeaderHeight(position);
            tvCollapsedEventDay.setText(currentEvent.showEndDate() ? currentEvent.getEndDay() : currentEvent.getStartDay());
            tvCollapsedEventMonth.setText(currentEvent.showEndDate() ? currentEvent.getEndMonth() : currentEvent.getStartMonth());
            tvCollapsedEventName.setText(currentEvent.getName());
            ImageLoader.loadImage(getContext(), imCollapsedCircuitFlag, currentEvent.getFlagUrl());

            if (DeviceUtils.isTablet(getContext())) {
                tvCollapsedHeaderType.setText(currentEvent.getType());
            }

            updateHeaderVisibility();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The app bar is disabled while the pager is dragged or settling, and enabled again
            // once the pager is idle.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                collapsingHeader.setEnabled(false);
            } else {
                collapsingHeader.setEnabled(true);
            }
        }
    };

    @Override
    public void onLiveVideoClicked() {
        super.onLiveVideoButtonClicked();
    }

    @Override
    public void onEventSummaryClicked(int position) {
        Event event = events.get(position);


        // The presenter builds the summary from the event, and the summary goes to the track
        // screen as arguments.
        EventSummary eventSummary = homePresenter.getEventSummary(event);
        navigator.navigateTo(m(), TrackFragment.buildSummaryArgs(eventSummary));
    }

    @Override
    public void onEventResultsClicked(int position) {
        Event eventModel = events.get(position);
        Circuit circuit = eventModel.getCircuit();
        String circuitName = circuit != null ? circuit.getName() : null;
        String country = circuit != null ? circuit.getCountry() : null;
        // Without a circuit, the name and country are null and the season falls back to 3.
        int season = circuit != null ? circuit.getSeason() : 3;
        navigator.navigateToResults(m(), circuitName, eventModel.getShortName(), country, eventModel.getRound(), season);

    }

    @Override
    public void showAlert(HomeAlert alert) {
        headerAdapter.setAlert(alert);
    }

    @Override
    public void showGdprDialog() {
        final String termsAndConditionsUrl = "http://portal.example/" +
                DeviceUtil.getSupportedLanguage() +
                "/Terms+of+Use/lopdapp#privacy";

        final String privacyPolicyUrl = "https://accounts.example/" +
                DeviceUtil.getSupportedLanguage() +
                "/user/LOPD2018/mobile";

        final GdprDialogFragment dialog= GdprDialogFragment.newInstance();
        dialog.setListener(new GdprDialogFragment.GdprDialogListener() {
            @Override
            public void onTermsClicked() {
                navigator.openUrl(getContext(), termsAndConditionsUrl);
                // After the terms link opens, a new dialog is built and shown again. The privacy
                // link opens in a web view without reopening the dialog.
                HomeFragment.this.showGdprDialog();
            }

            @Override
            public void onPrivacyPolicyClicked() {
                navigator.openWebView(getContext(), privacyPolicyUrl, true, "https://accounts.example/" + DeviceUtil.getSupportedLanguage());
            }
        });
        dialog.a(m().g(), "GDPRDialogFragmentHome");
    }
}
