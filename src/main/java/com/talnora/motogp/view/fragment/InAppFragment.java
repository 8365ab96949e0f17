/*
 * Shows an in-app purchase offer and passes the user's choices to a BillingPresenter. onInit
 * injects the presenter through the PackageComponent, attaches this view and initializes it.
 * Results come back through the view callbacks overridden here, such as showInAppData, the loading
 * and error methods, showRestoreSuccess and restartActivity. showInAppData keeps the package list,
 * which the first- and second-package click handlers later index to call purchase with a package
 * ID and product SKU. Close, login and package-list clicks go through the inherited navigator.
 */
package com.talnora.motogp.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.components.PackageComponent;
import com.talnora.motogp.model.PackageListModel;
import com.talnora.motogp.model.PackageModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.BillingPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.PackageMoreInfoView;

public abstract class InAppFragment extends LiveDataFragment implements PackageMoreInfoView {

    @Bind(R.id.ly_inapp_content_available)
    View lyContentAvailable;
    @Bind(R.id.ly_inapp_firstpackage)
    View lyFirstPackage;

    @Bind(R.id.ly_inapp_features)
    ViewGroup lyFeatures;



    @Bind(R.id.tv_inapp_description)
    TextView tvDescription;
    @Bind(R.id.ly_inapp_login)
    View lyContentAvailableLogin;
    @Bind(R.id.ly_inapp_subscriber_login)
    View lyContentUnavailableLogin;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.tv_inapp_more_packages)
    TextView tvMorePackages;
    @Bind(R.id.ly_inapp_secondpackage)
    View lySecondPackage;
    @Bind(R.id.ly_inapp_content_unavailable)
    View lyContentUnavailable;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // Injection must come first. presenter stays null until the component fills it, so setView
        // would throw without it.
        injectDependencies();
        presenter.setView(this);
        presenter.initialize();
    }

    private void injectDependencies() {
        getComponent(PackageComponent.class).inject(this);
    }

    /**
     * This field has no initializer. It is set only by the component injection in onInit.
     */
    BillingPresenter presenter;

    public boolean handleActivityResult(int requestCode, int resultCode,
                                        Intent data) {
        // Returns the presenter's answer, so the caller can tell whether the result was consumed
        // here.
        return presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.ly_inapp_firstpackage)
    public void onFirstPackageClick() {
        // Index 0 is the package shown in lyFirstPackage. purchaseData is only assigned in
        // showInAppData, so that method must have run first.
        PackageModel packageModel = purchaseData.getPackages().get(0);
        presenter.purchase(packageModel.getId(), packageModel.getProduct().getSku());
    }

    @OnClick(R.id.ly_inapp_secondpackage)
    public void onSecondPackageClick() {
        // Index 1 mirrors lySecondPackage, which showInAppData fills only when the list holds at
        // least two packages.
        PackageModel packageModel = purchaseData.getPackages().get(1);
        presenter.purchase(packageModel.getId(), packageModel.getProduct().getSku());
    }

    @OnClick({R.id.tv_inapp_more_packages, R.id.ly_inapp_go_to_subscription})
    public void onMorePackagesClick() {
        navigator.navigateToPackages(m());
    }

    @OnClick(R.id.ly_inapp_restore_now)
    public void onRestoreNowClick() {
        presenter.restorePurchases();
    }

    @OnClick({R.id.ly_inapp_close, R.id.ly_inapp_content_unavailable_close})
    public void onCloseClick() {
        navigator.closeScreen(m());
    }

    @Override
    public Activity getActivity(){
        return m();
    }

    @Override
    public void showInAppData(PackageListModel purchaseData) {
        // Returns early, touching nothing, when t() is true or the views are unbound.
        // lyContentAvailable is nulled in unbind, so a callback that arrives after the view is
        // gone is ignored.
        if (t() || lyContentAvailable == null)
            return;
        this.purchaseData = purchaseData;
        lyContentAvailable.setVisibility(View.VISIBLE);
        tvDescription.setText(purchaseData.getDescription());

        // The rows are cleared first, so a repeated call replaces the feature list instead of
        // appending a second copy.
        lyFeatures.removeAllViews();
        for (String feature : purchaseData.getFeatures()) {
            View view = LayoutInflater.from(m())
                    .inflate(R.layout.view_inapp_feature, null, false);
            ((TextView) view).setText("\u2022 " + Html.fromHtml(feature).toString());
            lyFeatures.addView(view);
        }

        // Only as many cards are filled as there are packages. With one package the second card is
        // left untouched, and with none neither card is.
        if(purchaseData.getPackages().size() > 0){
            bindPackage(purchaseData.getPackages().get(0), lyFirstPackage);
        }
        if(purchaseData.getPackages().size() > 1){
            bindPackage(purchaseData.getPackages().get(1), lySecondPackage);
        }

        // The login prompt is hidden for a logged-in user and shown otherwise.
        lyContentAvailableLogin.setVisibility( preferences.isLoggedIn() ? View.GONE : View.VISIBLE);
        DeviceUtils.underline(tvMorePackages);
    }

    // Fills a package card with the product's name, price and expiry text.
    private void bindPackage(PackageModel pm, View packageView) {
        packageView.setVisibility(View.VISIBLE);

        ((TextView) packageView.findViewById(R.id.tv_inapp_productname)).setText(pm.getProduct().getTitle());
        ((TextView) packageView.findViewById(R.id.tv_inapp_price)).setText(" " + pm.getProduct().getPrice());
        ((TextView) packageView.findViewById(R.id.tv_inapp_caducity)).setText(a(R.string.packages_until, pm.getCurrency()));

        packageView.setBackgroundResource(pm.getDays());
    }

    /**
     * This stays null until showInAppData runs.
     */
    private PackageListModel purchaseData;

    @Override
    public void showError(String desc) {
        // The spinner is hidden before the parent shows the error, so a failed load does not leave
        // the progress bar running.
        hideLoading();
        super.showError(desc);
    }

    @Override
    public void showLoading() {
        // progressBar is null after unbind, so the check keeps late loading callbacks from
        // throwing.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }


    @OnClick({R.id.bt_inapp_content_unavailable_login, R.id.ly_inapp_login})
    public void onLoginButtonClick(){
        navigator.navigateToLogin(m());
    }

    @Override
    public void restartActivity(){
        navigator.restartActivity(m(), m().getIntent());
    }

    @Override
    public void showRestoreSuccess() {
        // Nothing is shown once isFinishing() reports true.
        if(!m().isFinishing()) {
            new AlertDialog.Builder(m(), R.style.AppTheme_AlertDialog)
                    .b(R.string.inapp_purchases_restored_correctly)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The restart happens however the dialog is dismissed. It reuses the
                            // current intent, so the screen comes back with the same launch
                            // extras.
                            navigator.restartActivity(m(), m().getIntent());
                        }
                    })
                    .b()
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inapp_purchase;
    }

}
