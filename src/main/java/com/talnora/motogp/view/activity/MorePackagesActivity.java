/*
 * Lists more packages through MorePackagesFragment and routes activity results by request code.
 * Code 100 goes first to the fragment's onPurchaseResult, whose return says whether it was
 * handled. Anything unhandled goes to super, and then codes 104 or 111 with RESULT_OK restart the
 * activity with its own intent. Back presses never use the default handling and always go to
 * ActivityNavigator.navigateBackFromPackages.
 */
package com.talnora.motogp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.PackageComponent;
import com.talnora.motogp.internal.di.components.PackageComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.fragment.MorePackagesFragment;

public class MorePackagesActivity extends BaseActivity implements HasComponent {
    private PackageComponent packageComponent;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more_packages;
    }

    @Override
    public Object getComponent() {
        return getPackageComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
        replaceFragment(R.id.fragment_packages, MorePackagesFragment.newInstance());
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
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_packages);
            // The cast assumes the container holds a MorePackagesFragment.
            if (fragment != null)
                handled = ((MorePackagesFragment) fragment).onPurchaseResult(requestCode, resultCode, data);
        }
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
            // A code 100 the fragment declined also reaches here but matches neither branch. For
            // example 104 with RESULT_CANCELED only reaches super, while 104 or 111 with RESULT_OK
            // reloads the screen.
            if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
                ActivityNavigator.restart(this, this.getIntent());
            } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
                ActivityNavigator.restart(this, this.getIntent());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving this screen depends entirely on the
        // navigator.
        ActivityNavigator.navigateBackFromPackages(this);
    }
}
