/*
 * Screen that shows a WorldChampFragment beneath the shared app menu. onCreate injects
 * dependencies, attaches the menu presenter to the bound menu with option 6 selected, then puts a
 * fragment built from four intent extras into the fragment container. The menu presenter also
 * serves as the screen's base presenter, and the component built here is returned by
 * getComponentObject.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.component.HasComponent;
import com.talnora.motogp.di.component.screen.EventDetailComponentBuilder;
import com.talnora.motogp.di.component.screen.ResultsComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.view.fragment.WorldChampFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;

import javax.inject.Inject;

public class WorldChampActivity extends BaseActivity implements HasComponent, MenuHost {
    @Bind(R.id.menu)
    MotoGpMenu menu;

    @Inject
    MenuPresenter menuPresenter;

    private ResultsComponent component;

    @Override
    public Object getComponentObject() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectComponent();
        setupMenu();
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with extras. Missing keys give null strings or category id 0.
        Bundle bundle = getIntent().getExtras();

        replaceFragment(R.id.fragment_container, WorldChampFragment.newInstance(
                bundle.getString("champ_name"),
                bundle.getString("event_short_name"),
                bundle.getString("session_short_name"),
                bundle.getInt("category_id")));
    }

    private void injectComponent() {
        component = EventDetailComponentBuilder.builder()
                .activityModule(getActivityModule())
                .appComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    private void setupMenu() {
        // Must follow injectComponent, which fills menuPresenter.
        menuPresenter.attachView(menu);
        menuPresenter.setSelectedOption(6);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worldchamp;
    }

    public ResultsComponent getComponent() {
        return component;
    }

    @Override
    protected BasePresenter getPresenter() {
        return menuPresenter;
    }

    @Override
    public void onMenuOpened() {
        // Only records the open state in the presenter.
        menuPresenter.setMenuOpened(true);
    }
}
