/*
 * Launch screen whose buttons open the calendar, video pass, photos, home and news screens through
 * ActivityNavigator, plus one that expands the full menu. onCreate injects the component first, so
 * menuController and analytics exist before the menu view is handed to the presenter and its
 * selected item is set. The menu presenter is also given to the base class as this activity's
 * presenter.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.OnClick;

import javax.inject.Inject;

import com.fennovex.officialmotogp.R;
import com.talnora.domain.service.analytics.AppEventTracker;
import com.talnora.motogp.internal.di.components.TempLaunchComponent;
import com.talnora.motogp.internal.di.components.TempLaunchComponentBuilder;
import com.talnora.motogp.internal.di.modules.TempLaunchModule;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class TempLaunchActivity extends BaseActivity {

    @Inject MenuPresenter menuController;
    @Bind(R.id.menu) MotoGpMenu menu;
    @Inject
    public AppEventTracker analytics;

    TempLaunchComponent component;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the menu setup, which would otherwise find menuController still null.
        initComponent();
        menuController.setMenu(menu);
        menuController.setSelectedItem(1);
    }

    @Override protected BasePresenter getPresenter() {
        // Unlike the riders and timing screens, this one hands its menu presenter to the base
        // class.
        return menuController;
    }

    @OnClick(R.id.temp_launch_calendar)
    public void onClickCalendar() {
        ActivityNavigator.navigateToCalendar(this);
    }

    @OnClick(R.id.temp_launch_videopass)
    public void onClickVideopass() {
        ActivityNavigator.navigateToVideopass(this);
    }

    @OnClick(R.id.temp_launch_live) public void onClickLive() {
    }

    @OnClick(R.id.temp_launch_test) public void onClickTest() {
    }

    @OnClick(R.id.temp_launch_photos) public void onClickPhotos() {
        ActivityNavigator.navigateToPhotos(this);
    }

    @OnClick(R.id.temp_launch_home) public void onClickHomeScreen() {
        ActivityNavigator.navigateToHome(this);
    }

    @OnClick(R.id.temp_menu_full) public void onClickMenuFull() {
        // The same request RidersActivity makes when its menu reports onMenuFull.
        menuController.showFullMenu(true);
    }

    @OnClick(R.id.temp_launch_news) public void onClickOption3() {
        ActivityNavigator.navigateToNews(this);
    }

    /**
     * Builds the component from the application component, the activity module and a new
     * TempLaunchModule, then fills the injected fields.
     */
    private void initComponent() {
        component = TempLaunchComponentBuilder.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .tempLaunchModule(new TempLaunchModule())
            .build();
        component.inject(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_temp_launch;
    }
}
