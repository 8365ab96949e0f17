/*
 * Lists purchasable packages through PackagesAdapter and sends purchase and restore requests to
 * BillingPresenter, with a side menu driven by MenuPresenter. onViewReady must inject first,
 * because the presenters and adapter are not bound from the layout and are used right after. The
 * billing presenter then treats this fragment as its view and calls back into showLoading,
 * showContent, bindLiveData and showRestoredDialog. Billing activity results reach the presenter
 * only if the host passes them to onPurchaseResult.
 */
package com.talnora.motogp.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.components.PackageComponent;
import com.talnora.motogp.model.PackageListModel;
import com.talnora.motogp.model.PackageModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.BillingPresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.view.PackageMoreInfoView;
import com.talnora.motogp.view.adapter.PackagesAdapter;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class MorePackagesFragment extends LiveDataFragment implements PackagesAdapter.PackageListener, PackageMoreInfoView, MenuHost {

    @Bind(R.id.content)
    View content;

    @Bind(R.id.progress_bar)
    ProgressBar progress;

    @Bind(R.id.rv_packages)
    RecyclerView recyclerView;

    BillingPresenter billingPresenter;

    MenuPresenter menuPresenter;

    PackagesAdapter packagesAdapter;

    @Bind(R.id.bt_packages_login)
    View btLogin;

    @Bind(R.id.menu)
    MotoGpMenu menu;

    public MorePackagesFragment() {
    }

    public static MorePackagesFragment newInstance() {
        return new MorePackagesFragment();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        injectDependencies();
        // The view is handed to the presenter before initialize, so callbacks made during
        // initialization have a view to reach.
        billingPresenter.setView(this);
        billingPresenter.initialize();
        setupMenu();
        recyclerView.setAdapter(packagesAdapter);
        packagesAdapter.setListener(this);
        // Checked once each time the view is set up: the login button is hidden for a logged-in
        // user and shown otherwise.
        btLogin.setVisibility(appPreferences.isUserLoggedIn() ? View.GONE : View.VISIBLE);
    }

    private void injectDependencies() {
        getComponent(PackageComponent.class).inject(this);
    }

    private void setupMenu() {
        menuPresenter.setMenu(menu);
        menuPresenter.initialize();
    }

    /**
     * The LiveDataFragment base receives the billing presenter here, not the menu presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return billingPresenter;
    }

    /**
     * Passes the result straight to the billing presenter and returns its boolean, which tells the
     * caller whether billing handled it.
     */
    public boolean onPurchaseResult(int requestCode, int resultCode, Intent data) {
        return billingPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.bt_packages_login)
    public void onLoginClick() {
        navigator.navigateToLogin(getActivity());
    }

    @OnClick(R.id.bt_packages_restore_purchase)
    public void onRestorePurchaseClick() {
        billingPresenter.restorePurchases();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // The binder's optional lookups can leave these views null, so each use is guarded.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRestoredDialog() {
        // No dialog is shown once the activity is finishing, so it is not attached to a window
        // that is going away.
        if (!getActivity().isFinishing()) {
            new AlertDialog.Builder(getActivity(), R.style.AppTheme_AlertDialog)
                    .b(R.string.inapp_purchases_restored_correctly)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Dismissing the dialog restarts the activity with its own intent, so
                            // the screen is rebuilt after the restore.
                            navigator.reloadActivity(getActivity(), getActivity().getIntent());
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void bindLiveData(PackageListModel model) {
        // Only the package list is taken from the model.
        packagesAdapter.setPackages(model.getPackages());
    }

    @Override
    public void onDataReset() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more_packages;
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked() {
        // Acts only if the menu button is still present and visible when the debounced click
        // arrives.
        if (getView().findViewById(R.id.fb_menu) != null && getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            showMenu();
        }
    }

    @Override
    public void showMenu() {
        // Opens this fragment's own menu through the menu presenter rather than asking the host
        // activity.
        menuPresenter.setMenuOpen(true);
    }

    @Override
    public void openPackageDetail(PackageModel packageModel) {
        //Open the package detail
        navigator.navigateToPackageDetail(getActivity(), packageModel);
    }

    @Override
    public void purchasePackage(PackageModel packageModel) {
        // A purchase needs both the package id and the SKU of its product.
        billingPresenter.purchase(packageModel.getId(), packageModel.getProduct().getSku());
    }
}
