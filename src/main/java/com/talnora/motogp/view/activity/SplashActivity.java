/*
 * Startup screen that asks UpdatePresenter whether a newer app version exists and, when the
 * presenter reports one, shows a dialog letting the user update or continue. onCreate builds and
 * injects the splash component first, because the check needs the injected presenter, then starts
 * the check and the New Relic agent. Both dialog choices go back to the presenter, which decides
 * what happens next.
 */
package com.talnora.motogp.view.activity;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import com.fennovex.officialmotogp.R;
import com.newrelic.agent.android.NewRelic;
import com.talnora.motogp.internal.di.components.SplashComponent;
import com.talnora.motogp.internal.di.components.SplashComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.UpdatePresenter;
import com.talnora.motogp.view.UpdateView;
import com.talnora.motogp.view.fragment.UpdateDialogFragment;

public class SplashActivity extends BaseActivity implements UpdateView {

    SplashComponent component;

    /**
     * Also returned from getPresenter, so the base class works with the same instance.
     */
    @Inject public UpdatePresenter updatePresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        checkForUpdates();
        NewRelic.withApplicationToken("").start(this.getApplication());
    }

    private void initComponent() {
        component = SplashComponentBuilder.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build();
        component.inject(this);
    }

    private void checkForUpdates() {
        // skipInit comes from the base class; when it is set, the presenter gets no view and no
        // check runs.
        if (!skipInit) {
            updatePresenter.setView(this);
            updatePresenter.checkForUpdate();
        }
    }

    @Override protected BasePresenter getPresenter() {
        return updatePresenter;
    }

    @Override public void showUpdateDialog(String version) {
        // Nothing is shown once the activity is finishing, since a fragment dialog cannot usefully
        // be added then.
        if (!isFinishing()) {
            UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(version);
            dialog.setListener(new UpdateDialogFragment.UpdateDialogListener() {
                @Override public void onUpdateClicked() {
                    updatePresenter.onUpdateSelected();
                }

                @Override public void onContinueClicked() {
                    updatePresenter.onContinueSelected();
                }
            });
            // The tag lets the fragment manager find this dialog again by name.
            dialog.show(getSupportFragmentManager(), "UpdateDialogFragment");
        }
    }

    @Override public Context getContext() {
        return this;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }
}
