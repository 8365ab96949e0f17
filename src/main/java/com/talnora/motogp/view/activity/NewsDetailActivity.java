/*
 * Shows one news item as HTML in a WebView, with floating buttons for timing, live video and 360
 * live video. onCreate colours the status bar and injects the controller. Unless isRedirecting is
 * set, it then loads the "news_content" extra and starts the controller with setView, initialize
 * and loadEventSummary. The controller answers through bindModel, which stores the EventSummary
 * and shows each button from its flags. Each click handler acts only while its button is visible.
 */
package com.talnora.motogp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.fennovex.videopass.VideoPlayer360Activity;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.HomeComponent;
import com.talnora.motogp.internal.di.components.ScreenComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.NewsDetailController;
import com.talnora.motogp.model.EventSummary;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.EventDetailView2;
import com.talnora.motogp.view.fragment.TrackFragment;

public class NewsDetailActivity extends BaseActivity implements HasComponent, EventDetailView2 {

    @Bind(R.id.videos)
    WebView newsDetailWb;

    @Bind(R.id.fb_video)
    FloatingActionButton fabVideo;

    @Bind(R.id.fb_video360)
    FloatingActionButton fabVideo360;

    @Bind(R.id.fb_timing)
    FloatingActionButton fabTiming;

    @Inject
    NewsDetailController newsDetailController;

    private HomeComponent newsDetailComponent;
    /**
     * Null until bindModel runs; onWelroLixClick passes it on to the navigator.
     */
    private EventSummary newsModel;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public Object getComponent() {
        return getNewsDetailComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setStatusBarColor(this, R.color.colorGrey);
        setupComponent();
        // When isRedirecting is set, no content loads and the controller is never started, so
        // bindModel is not reached from here.
        if (!isRedirecting) {
            // The launching intent must carry extras; getExtras returns null otherwise and this
            // line throws.
            String content = getIntent().getExtras().getString("news_content");
            // Wide viewport with overview mode makes the page fit the screen width.
            newsDetailWb.getSettings().setUseWideViewPort(true);
            newsDetailWb.getSettings().setLoadWithOverviewMode(true);

            newsDetailWb.getSettings().setJavaScriptEnabled(true);
            newsDetailWb.loadDataWithBaseURL("", content, "text/html; charset=UTF-8", "UTF-8", "");

            // Started after the WebView is set up. The controller must receive its view before
            // initialize and loadEventSummary so it can call back into bindModel.
            initController();
        }
    }

    private void setupComponent() {
        this.newsDetailComponent = ScreenComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.newsDetailComponent.inject(this);
    }

    private void initController() {
        newsDetailController.setView(this);
        newsDetailController.initialize();
        newsDetailController.loadEventSummary();
    }

    @Override
    protected BasePresenter getMenuHost() {
        return this.newsDetailController;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void bindModel(EventSummary newsModel) {
        this.newsModel = newsModel;
        // Each button is shown or hidden from its own flag, so a summary with only hasLiveVideo
        // true leaves just fabVideo visible.
        DeviceUtils.setVisible(fabTiming, newsModel.hasWelroLix());
        DeviceUtils.setVisible(fabVideo, newsModel.hasLiveVideo());
        DeviceUtils.setVisible(fabVideo360, newsModel.hasLiveVideo360());
    }

    @OnClick(R.id.fb_back)
    public void onBackClick() {
        // Finishes only when the back button exists, is visible and the activity is not already
        // finishing, so a repeat click during finish does nothing.
        if(findViewById(R.id.fb_back) != null &&
                findViewById(R.id.fb_back).getVisibility() == View.VISIBLE && !isFinishing()) {
            finish();
        }
    }

    @OnClick(R.id.fb_timing)
    public void onWelroLixClick() {
        // A click on a hidden button does nothing. bindModel sets this button's visibility from
        // hasWelroLix and stores the newsModel passed here.
        if (fabTiming.getVisibility() == View.VISIBLE) {
            ActivityNavigator.navigate(this, TrackFragment.createArgs(newsModel));
        }
    }

    @OnClick(R.id.fb_video)
    public void onLiveVideoClick() {
        // Acts only while fabVideo is visible, which bindModel sets from hasLiveVideo.
        if (fabVideo.getVisibility() == View.VISIBLE) {
            ActivityNavigator.navigateToLiveVideo(this);
        }
    }

    @OnClick(R.id.fb_video360)
    public void onLiveVideo360Click() {
        // Acts only while fabVideo360 is visible, which bindModel sets from hasLiveVideo360.
        if (fabVideo360.getVisibility() == View.VISIBLE) {
            ActivityNavigator.navigate(this, VideoPlayer360Activity.createLiveArgs());
        }
    }

    public HomeComponent getNewsDetailComponent() {
        return newsDetailComponent;
    }

}
