/*
 * Shows the login screen: onCreate builds and injects a LoginComponent, colours the status bar
 * grey, then places a LoginFragment built from the "request_code" intent extra. getComponent
 * exposes the component, and the screen has no menu presenter.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.LoginComponent;
import com.talnora.motogp.internal.di.components.LoginComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.LoginFragment;

public class LoginActivity extends BaseActivity implements HasComponent {

    private LoginComponent loginComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public Object getComponent() {
        return getLoginComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
        DeviceUtils.setStatusBarColor(this, R.color.colorGrey);
        // getIntExtra gives 0 when the caller sent no "request_code", so the fragment always
        // receives a number. replaceFragment swaps out whatever the container already held.
        this.replaceFragment(R.id.fragmentLoginContainer, LoginFragment.newInstance(getIntent().getIntExtra("request_code", 0)));
    }

    private void setupComponent() {
        this.loginComponent = LoginComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.loginComponent.inject(this);
    }

    @Override
    protected BasePresenter getMenuHost() {
        // Null means no menu presenter for this screen.
        return null;
    }

    public LoginComponent getLoginComponent() {
        return loginComponent;
    }

}
