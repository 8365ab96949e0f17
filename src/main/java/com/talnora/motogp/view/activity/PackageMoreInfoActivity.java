/*
 * Shows details for one package in PackageMoreInfoFragment, built from the "package_model"
 * parcelable extra. onCreate injects the PackageComponent before placing the fragment. A result
 * with request code 100 goes to the fragment's handleActivityResult first, and only unhandled
 * results reach super. Back presses always go to ActivityNavigator.navigateBackFromPackages.
 */
package com.talnora.motogp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.PackageComponent;
import com.talnora.motogp.internal.di.components.PackageComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.model.PackageModel;
import com.talnora.motogp.view.fragment.PackageMoreInfoFragment;

public class PackageMoreInfoActivity extends BaseActivity implements HasComponent {
    private PackageComponent packageComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_package_moreinfo;
    }

    @Override
    public Object getComponent() {
        return getPackageComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
        // getParcelableExtra gives null when the extra is absent, so the fragment then receives a
        // null package.
        replaceFragment(R.id.fragment_container,
                PackageMoreInfoFragment.newInstance((PackageModel) getIntent().getParcelableExtra("package_model")));
    }

    private void setupComponent() {
        this.packageComponent = PackageComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.packageComponent.inject(this);
    }

    @Override
    protected BasePresenter getMenuHost() {
        return null;
    }

    public PackageComponent getPackageComponent() {
        return packageComponent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        if (requestCode == 100) {
            // With the container empty, handled stays false and the result falls through to super.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The cast assumes the container holds a PackageMoreInfoFragment.
            if (fragment != null)
                handled = ((PackageMoreInfoFragment) fragment).handleActivityResult(requestCode, resultCode, data);
        }
        // A code 100 the fragment declines, and every other code, reaches the default handling.
        if (!handled)
            super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving depends entirely on the navigator.
        ActivityNavigator.navigateBackFromPackages(this);
    }
}
