/*
 * Shows the news list in NewsFragment under the shared side menu, using a HomeComponent built by
 * the same builder as the home screen. onCreate injects menuController, places the fragment, then
 * links the presenter to the bound menu view with section 4 selected. As a MenuHost it opens the
 * menu when onMenuClicked is called.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import javax.inject.Inject;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.HomeComponent;
import com.talnora.motogp.internal.di.components.ScreenComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.view.fragment.NewsFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class NewsActivity extends BaseActivity implements HasComponent, MenuHost {

    @Bind(R.id.menu)
    MotoGpMenu menu;

    @Inject
    MenuPresenter menuController;

    private HomeComponent newsComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_news;
    }

    @Override
    public Object getComponent() {
        return getNewsComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
        // The fragment is placed before the menu is set up; setupMenu only needs the injected
        // presenter and the bound view, not the fragment.
        this.replaceFragment(R.id.fragmentNewsContainer, NewsFragment.newInstance());
        // Must follow setupComponent, since menuController is null until inject runs.
        setupMenu();
    }

    private void setupMenu() {
        this.menuController.setMenu(menu);
        this.menuController.setSelectedSection(4);
    }

    private void setupComponent() {
        this.newsComponent = ScreenComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.newsComponent.inject(this);
    }

    @Override
    protected BasePresenter getMenuHost() {
        // The presenter is handed to the base class for menu handling.
        return this.menuController;
    }

    public HomeComponent getNewsComponent() {
        return newsComponent;
    }

    /**
     * Callback from MenuHost; calls showMenu on the presenter with true.
     */
    @Override
    public void onMenuClicked() {
        //Open menu
        this.menuController.showMenu(true);
    }
}
