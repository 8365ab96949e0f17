/*
 * Shows the home screen: onCreate builds a HomeComponent from the application component and
 * activity module, injects the activity, then places a new HomeFragment in fragment_container.
 * getComponent exposes that component through HasComponent, and the screen has no menu presenter.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.HomeComponent;
import com.talnora.motogp.internal.di.components.ScreenComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.fragment.HomeFragment;

public class HomeActivity extends BaseActivity implements HasComponent {
    private HomeComponent homeComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public Object getComponent() {
        return getHomeComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before replaceFragment, so the component is set by the time the fragment can ask
        // for it through getComponent.
        setupComponent();
        replaceFragment(R.id.fragment_container, HomeFragment.newInstance());
    }

    private void setupComponent() {
        this.homeComponent = ScreenComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.homeComponent.inject(this);
    }

    public HomeComponent getHomeComponent() {
        return homeComponent;
    }

    @Override
    protected BasePresenter getMenuHost() {
        return null;
    }

}
