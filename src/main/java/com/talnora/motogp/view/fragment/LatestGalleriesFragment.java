/*
 * Shows a photo gallery screen. Once the base fragment creates its content, this class injects its
 * adapter and presenter, attaches the adapter to the RecyclerView and asks the presenter to load
 * galleries. The presenter then calls back through GalleryView to toggle the loading state and to
 * deliver content, which fills an optional headline and the adapter's items. Adapter callbacks
 * report page changes to the hosting activity and open a chosen gallery through the navigator, and
 * the menu button toggles the host's menu.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.component.fragment.GalleryComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.GalleryPresenter;
import com.talnora.motogp.model.GalleryContent;
import com.talnora.motogp.model.Headline;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.GalleryView;
import com.talnora.motogp.view.adapter.GalleryAdapter;
import com.talnora.motogp.view.menu.MenuHost;

import javax.inject.Inject;

public class LatestGalleriesFragment extends LiveDataFragment implements GalleryAdapter.GalleryListener, GalleryView {


    /**
     * onPageChanged casts getActivity() to this type, so page numbers reach the hosting activity
     * through it.
     */
    public interface PageListener {
        void onPage(int pageNumber);
    }

    @Bind(R.id.ly_photos_coordinator) View lyContent;
    @Bind(R.id.ly_photos_topcontent) View lyTopcontent;

    @Bind(R.id.iv_photos_headline) ImageView ivHeadline;
    @Bind(R.id.tv_photos_headline) TextView tvHeadline;
    @Bind(R.id.rv_photos) RecyclerView rvPhotos;

    @Bind(R.id.progress_bar) View progressBar;

    @Inject
    GalleryAdapter adapter;

    @Inject
    GalleryPresenter presenter;

    public static LatestGalleriesFragment newInstance() {
        LatestGalleriesFragment instance = new LatestGalleriesFragment();
        return instance;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Injection must come first: adapter and presenter stay null until then, and the next two
        // steps use both.
        injectComponent();
        setupRecyclerView();
        loadData();
    }

    private void injectComponent() {
        getComponent(GalleryComponent.class).inject(this);
    }

    private void setupRecyclerView() {
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setAdapter(adapter);
        // Registering this fragment as listener routes the adapter's page and gallery events to
        // onPageChanged and openGallery.
        adapter.setListener(this);
    }

    private void loadData() {
        // The view is attached before loadGalleries, so the presenter can call showLoading,
        // hideLoading and showContent on this fragment.
        presenter.attachView(this);
        presenter.loadGalleries();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_latest_galleries;
    }

    @Override
    public void showContent(GalleryContent data) {
        Headline headline = data.getHeadline();
        // With no headline, the whole top block is hidden rather than left with an empty image and
        // title; the list items are set in either case.
        if(headline != null) {
            ImageLoader.load(getContext(), ivHeadline, headline.getImageUrl());
            tvHeadline.setText(headline.getTitle());
        }else{
            lyTopcontent.setVisibility(View.GONE);
        }

        adapter.setItems(data.getItems());
    }

    @Override
    public void showLoading() {
        // The null checks let these calls arrive after unbind, which sets both views to null,
        // without failing.
        if(lyContent != null) lyContent.setVisibility(View.INVISIBLE);
        if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if(lyContent != null) lyContent.setVisibility(View.VISIBLE);
        if(progressBar != null) progressBar.setVisibility(View.GONE);
    }

    /**
     * Passes index plus one, so adapter index 0 reaches the activity as page 1 and index 4 as page
     * 5.
     */
    @Override
    public void onPageChanged(int index) {
        ((PageListener)getActivity()).onPage(index + 1);
    }

    @Override
    public void openGallery(Headline headline) {
        navigator.openGallery(getActivity(), headline);
    }

    @OnClick(R.id.fb_menu) public void onMenuButtonClicked() {
        // Acts only when the menu button is found and visible, and toggles the menu only when the
        // activity implements MenuHost; otherwise the click does nothing.
        if (this.getView().findViewById(R.id.fb_menu) != null && this.getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).toggleMenu();
            }
        }
    }
}
