/*
 * Hosts ModalLoginFragment in a modal login screen. onCreate builds and injects the component and
 * adds the fragment only on a fresh start. Back presses go to the fragment's dismiss while it is
 * present, and to the default handling once it is gone.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.ModalLoginComponent;
import com.talnora.motogp.internal.di.components.ModalLoginComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.fragment.ModalLoginFragment;

public class ModalLoginActivity extends BaseActivity implements HasComponent {

    /**
     * Package-private, unlike the component fields of the other activities, but only read here
     * through getModalLoginComponent.
     */
    ModalLoginComponent modalLoginComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modal_login;
    }

    @Override
    public Object getComponent() {
        return getModalLoginComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupComponent();
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.fragmentModalLoginContainer, ModalLoginFragment.newInstance());
        }
    }

    private void setupComponent() {
        this.modalLoginComponent = ModalLoginComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.modalLoginComponent.inject(this);
    }

    @Override
    public void onBackPressed() {
        ModalLoginFragment modalLoginFragment;
        boolean handled = false;
        // The lookup gives null when the container is empty. A fragment of any other type would
        // fail the ModalLoginFragment cast with ClassCastException.
        if ((Fragment)(modalLoginFragment = (ModalLoginFragment)getSupportFragmentManager().findFragmentById(R.id.fragmentModalLoginContainer)) != null) {
            modalLoginFragment.dismiss();
            handled = true;
        }
        // Falls through to the default back behaviour only when no fragment was found.
        if (!handled) super.onBackPressed();
    }

    public ModalLoginComponent getModalLoginComponent() {
        return modalLoginComponent;
    }

    @Override
    protected BasePresenter getMenuHost() {
        return null;
    }

}
