/*
 * Shows best-of galleries as a vertical list and forwards gallery and video clicks to
 * BestOfPresenter. The adapter and the presenter both come from dependency injection. setupViews
 * attaches the adapter to the list, setListeners routes its clicks, and startPresenter attaches
 * this view before asking for galleries, which arrive through showGalleries. The progress calls
 * cope with the fields being cleared after unbinding.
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
import com.talnora.motogp.di.components.fragment.FragmentComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.BestOfPresenter;
import com.talnora.motogp.model.ContentItemModel;
import com.talnora.motogp.model.GalleryPage;
import com.talnora.motogp.model.VideoModel;
import com.talnora.motogp.view.BestOfView;
import com.talnora.motogp.view.DayClickListener;
import com.talnora.motogp.view.adapter.DayAdapter;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.List;

import javax.inject.Inject;

public class BestOfFragment extends BaseFragment2 implements BestOfView {

    @Bind(R.id.videos) RecyclerView rvGalleries;
    @Bind(R.id.progress) ContentLoadingProgressBar progress;

    @Inject BestOfPresenter presenter;
    /**
     * Injected rather than created here, so inject must have run before setupViews or setListeners
     * use it.
     */
    @Inject DayAdapter adapter;

    public static BestOfFragment newInstance() {
        return new BestOfFragment();
    }

    @OnClick(R.id.fb_menu)
    void onFloatingButtonClicked() {
        // Closes the host's floating menu only when the button is visible and the activity
        // implements MenuHost.
        if (getView().findViewById(R.id.fb_menu) == null) {
            return;
        }

        if (getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).closeFloatingMenu();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void setListeners() {
        // Both kinds of click go straight to the presenter with the clicked item unchanged.
        adapter.setDayClickListener(new DayClickListener() {
            @Override
            public void onGalleryClicked(ContentItemModel item) {
                presenter.onGalleryClicked(item);
            }

            @Override
            public void onVideoClicked(VideoModel item) {
                presenter.onVideoClicked(item);
            }
        });
    }

    @Override
    protected void setupViews() {
        // A vertical, non-reversed list: the false argument keeps the first item at the top.
        rvGalleries.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvGalleries.setAdapter(adapter);
    }

    @Override
    protected void inject() {
        FragmentComponent component = getComponent(FragmentComponent.class);
        component.inject(this);

    }

    @Override
    protected void startPresenter() {
        // Attaching first gives the presenter a view to receive the results of loadGalleries.
        presenter.attachView(this);
        presenter.loadGalleries();
    }

    @Override
    public void showGalleries(GalleryPage data) {
        // Only the page's item list is passed to the adapter; no other page data is used here.
        List<ContentItemModel> galleries = data.getItems();
        adapter.setItems(galleries);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showProgress() {
        // progress is null once unbound, so late callbacks do nothing.
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_best_of;
    }
}
