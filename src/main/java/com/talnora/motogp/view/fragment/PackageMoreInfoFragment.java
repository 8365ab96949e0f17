/*
 * Shows one purchasable package: a header background and image, a bullet list built from the
 * model's excluded items, the product name, price and expiry text, and purchase and close buttons.
 * newInstance stores the PackageModel in the arguments. onFragmentCreated reads it back, injects
 * the BillingPresenter and starts it. The presenter calls back through PackageMoreInfoView to
 * toggle loading, show the package or reload the store. Activity results reach the presenter
 * through handleActivityResult.
 */
package com.talnora.motogp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.BillingPresenter;
import com.talnora.motogp.di.component.fragment.PackageComponent;
import com.talnora.motogp.model.PackageListModel;
import com.talnora.motogp.model.PackageModel;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.PackageMoreInfoView;

public class PackageMoreInfoFragment extends LiveDataFragment
        implements PackageMoreInfoView {

    private static final String PACKAGE_MODEL = "package_model";

    private PackageModel packageModel;

    BillingPresenter presenter;

    @Bind(R.id.ly_top) View lyTop;
    @Bind(R.id.iv_moreinfo_header) ImageView ivHeader;
    @Bind(R.id.sv_mid) ScrollView svMoreInfo;
    @Bind(R.id.ly_moreinfo_features) ViewGroup lyMoreInfo;
    @Bind(R.id.bt_inapp_buypackage) View lySubscribeButton;
    @Bind(R.id.tv_inapp_productname) TextView tvProductName;
    @Bind(R.id.tv_inapp_price) TextView tvPrice;
    @Bind(R.id.tv_inapp_caducity) TextView tvCaducity;
    @Bind(R.id.progress_bar) ProgressBar progress;

    public static PackageMoreInfoFragment newInstance(PackageModel packageModel) {
        PackageMoreInfoFragment fragment = new PackageMoreInfoFragment();
        Bundle bundle = new Bundle();
        // The model is stored under PACKAGE_MODEL and read back by the same key in
        // onFragmentCreated. Fragment arguments are kept when the fragment is re-created.
        bundle.putParcelable(PACKAGE_MODEL, packageModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentCreated(Bundle savedState) {
        // The arguments come from newInstance; a fragment created without them gets null from
        // getArguments() and throws here.
        packageModel = getArguments().getParcelable(PACKAGE_MODEL);
        // presenter is never assigned in this class itself, so injection has to run before setView
        // and initialize use it.
        inject();
        presenter.setView(this);
        presenter.initialize();
    }

    private void inject() {
        getComponent(PackageComponent.class).inject(this);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded unchanged, and the presenter's boolean is returned to the caller
        // as is.
        return presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // The view is null before binding and after unbind, so a late call becomes a no-op.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void openStore() {
        navigator.reloadActivity(getActivity(), getActivity().getIntent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_moreinfo;
    }

    @Override
    public void showPackageInfo(PackageListModel packageListModel) {
        //Put top container color
        lyTop.setBackgroundResource(packageModel.getMaxUsers());

        //Put top image (Drawable or downloading from internet)
        if (TextUtils.isEmpty(packageModel.getIconUrl())) {
            // With no icon URL, the header shows a drawable resource id taken from the model.
            // Otherwise ImageLoader loads the URL into the same view.
            ivHeader.setImageResource(packageModel.getPriority());
        } else {
            ImageLoader.load(getActivity(), ivHeader, packageModel.getIconUrl());
        }

        // Clearing first means a repeated call to showPackageInfo rebuilds the list instead of
        // appending duplicates.
        lyMoreInfo.removeAllViews();
        for (String removedAutorizations : packageModel.getExcludedItems()) {
            // The view is inflated with a null parent, so the layout's root must be a TextView,
            // and it gets default layout params from addView.
            TextView tvAuthorization = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.view_package_moreinfo, null, false);
            // Html.fromHtml reduces the entry to plain text before a bullet and a space are
            // prefixed. For example, "<b>Live</b>" becomes "• Live".
            String content = "\u2022 " + Html.fromHtml(removedAutorizations).toString();
            tvAuthorization.setText(content);
            lyMoreInfo.addView(tvAuthorization);
        }

        //Set scrollview to top
        svMoreInfo.scrollTo(0, 0);

        //Color subscribe button
        lySubscribeButton.setBackgroundResource(packageModel.getDays());
        tvProductName.setText(packageModel.getName());
        tvPrice.setText(" " + packageModel.getDescription());
        tvCaducity.setText(getString(R.string.packages_until, packageModel.getCurrency()));
    }

    @Override protected BasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.ly_inapp_close)
    public void onCloseClick() {
        navigator.close(getActivity());
    }

    @OnClick(R.id.bt_inapp_buypackage)
    public void onPurchaseClick() {
        // Both the package id and its product's id are sent, so getProduct() must not return null.
        presenter.purchase(packageModel.getId(),
                packageModel.getProduct().getId());
    }

    /**
     * These purchase callbacks are no-ops, so starting or ending a purchase changes nothing on
     * this screen.
     */
    @Override public void onPurchaseStart() {

    }

    @Override public void onPurchaseEnd() {

    }
}
