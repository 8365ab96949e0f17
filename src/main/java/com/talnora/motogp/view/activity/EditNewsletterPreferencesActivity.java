/*
 * Hosts the newsletter preference editor. onCreate builds and injects a ProfileComponent, tints
 * the status bar grey, and adds EditNewsletterPreferencesFragment on first creation only.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.ProfileComponent;
import com.talnora.motogp.internal.di.components.UserProfileComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.EditNewsletterPreferencesFragment;

public class EditNewsletterPreferencesActivity extends BaseActivity implements HasComponent {

    /**
     * Despite its name, this holds the ProfileComponent from setupComponent, which getComponent
     * and getComponentInstance return.
     */
    ProfileComponent presenter;

    @Override
    public Object getComponentInstance() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();

        DeviceUtils.setStatusBarColor(this, R.color.colorGrey);

        // Skipped after recreation, when the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, EditNewsletterPreferencesFragment.newInstance());
        }
    }

    private void setupComponent() {
        presenter = UserProfileComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        presenter.inject(this);
    }

    public ProfileComponent getComponent() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_newsletter_preferences;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
