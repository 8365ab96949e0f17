/*
 * Hosts the forgot-password screen. onCreate builds and injects a ForgotPasswordComponent, applies
 * the grey colour and, on a fresh start only, adds a ForgotPasswordFragment to its container.
 * getComponentHost returns the component so the fragment can obtain it, and no presenter is tied
 * to the activity itself.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.internal.HasComponent;
import com.talnora.motogp.di.internal.components.ForgotPasswordComponent;
import com.talnora.motogp.di.internal.components.ForgotPasswordComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.ForgotPasswordFragment;

public class ForgotPasswordActivity extends BaseActivity implements HasComponent {

    private ForgotPasswordComponent component;

    @Override
    public Object getComponentHost() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        DeviceUtils.applyColor(this, R.color.colorGrey);
        // Skipped when the activity is recreated, because the saved state already restores the
        // fragment and adding another would duplicate it.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentForgotPasswordContainer, ForgotPasswordFragment.newInstance());
        }
    }

    private void initComponent() {
        // Built before the fragment is added, so the component is ready when the fragment asks for
        // it.
        component = ForgotPasswordComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    public ForgotPasswordComponent getComponent() {
        return component;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected BasePresenter getViewPresenter() {
        return null;
    }
}
