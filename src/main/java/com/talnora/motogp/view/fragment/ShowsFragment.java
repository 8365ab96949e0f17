/*
 * Shows a list of shows and content items supplied by a ShowsPresenter. It fills in the
 * BaseFragment2 hooks injectPresenter, initRecyclerView, loadVideos and setListeners. None of
 * these hooks is called from this class, because initContent defers entirely to the base class.
 * Clicks on list entries go straight to the presenter, which also drives the loading indicator and
 * hands a GalleryPage to showVideos.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.component.fragment.FragmentComponent;
import com.talnora.motogp.model.ContentItemModel;
import com.talnora.motogp.model.GalleryPage;
import com.talnora.motogp.model.VideoModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.ShowsPresenter;
import com.talnora.motogp.view.ShowsView;
import com.talnora.motogp.view.adapter.ShowsAdapter;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.ArrayList;
import java.util.List;

public class ShowsFragment extends BaseFragment2 implements ShowsView {

    /**
     * Nothing in this class assigns these; injectPresenter passes this fragment to the
     * FragmentComponent's inject method.
     */
    ShowsPresenter presenter;
    ShowsAdapter adapter;
    @Bind(R.id.videos)
    RecyclerView recyclerView;
    @Bind(R.id.progress)
    ContentLoadingProgressBar progressBar;


    /**
     * Unlike the other screens in this package, no argument Bundle is attached.
     */
    public static ShowsFragment newInstance() {
        return new ShowsFragment();
    }
    @OnClick(R.id.fb_menu)
    void onFloatingButtonClicked() {
        // Ignores the tap unless fb_menu exists in the view from x() and is visible, and opens the
        // menu only if the activity is a MenuHost.
        if (x().findViewById(R.id.fb_menu)!=null
                && x().findViewById(R.id.fb_menu).getVisibility()==View.VISIBLE) {
            FragmentActivity activity = m();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).openMenu();
            }
        }
    }

    @Override
    public void a(Bundle args) {
        super.a(args);
    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void injectPresenter() {
        getComponent(FragmentComponent.class)
                .inject(this);
    }

    @Override
    protected void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(m());
        lm.b(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadVideos() {
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    protected void setListeners() {
        // Both adapter callbacks are forwarded to the presenter with their arguments unchanged, so
        // this fragment performs no navigation itself.
        adapter.setListener(new ShowsAdapter.ShowsAdapterListener() {
            @Override
            public void onContentItemClicked(ContentItemModel contentItem,
                          ArrayList<String> maintags,
                          ArrayList<Integer> tagTypes) {
                presenter.onContentItemClicked(contentItem, maintags, tagTypes);
            }

            @Override
            public void onVideoClicked(VideoModel videoModel) {
                presenter.onVideoClicked(videoModel);
            }
        });
    }

    @Override
    public void showLoading() {
        // progressBar is checked for null because unbind clears it.
        if (progressBar!=null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressBar!=null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideos(GalleryPage headlines) {
        // Only getItems() of the page is read.
        List<ContentItemModel> items = headlines.getItems();
        adapter.setItems(items);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shows;
    }

    @Override
    public void showError(int pos) {

    }
}
