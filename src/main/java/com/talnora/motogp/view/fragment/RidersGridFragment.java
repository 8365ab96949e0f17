/*
 * Lists riders from a RidersPresenter, opens a rider's profile when a rider is tapped, and
 * forwards search queries to the presenter. initContent injects the presenter and adapter from the
 * RiderProfileComponent, sets up the recycler and registers itself as the adapter's listener. It
 * then registers itself as the presenter's view and initializes the presenter. The presenter
 * replies through showLoading, hideLoading, showRiders and showError.
 */
package com.talnora.motogp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.component.fragment.RiderProfileComponent;
import com.talnora.motogp.model.GridRiderInfoModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.RidersPresenter;
import com.talnora.motogp.utils.DeviceUtils;
import com.talnora.motogp.view.RidersView;
import com.talnora.motogp.view.activity.RidersActivity;
import com.talnora.motogp.view.adapter.RidersAdapter;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.List;

public class RidersGridFragment extends LiveDataFragment implements
        RidersActivity.Listener,
        RidersAdapter.RidersAdapterListener,
        RidersView {

    /**
     * Assigned by ridersComponent.inject(this); both must be set before initRecyclerView and
     * initAdapter run.
     */
    RidersPresenter presenter;
    RidersAdapter adapter;


    @Bind(R.id.videos)
    RecyclerView ridersRecyclerView;
    @Bind(R.id.riders_content)
    View ridersContent;
    @Bind(R.id.progress_bar)
    View progress;

    /**
     * Kept after injection; only initRidersComponent uses it.
     */
    private RiderProfileComponent ridersComponent;


    /**
     * Attaches an empty argument Bundle, since nothing in this class reads arguments.
     */
    public static Fragment newInstance() {

        Bundle args = new Bundle();

        Fragment fragment = new RidersGridFragment();
        fragment.g(args);

        return fragment;
    }

    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked() {
        // Ignores the tap unless fb_menu is present in the view from x() and visible, and then
        // casts the activity from m() to MenuHost.
        if (x().findViewById(R.id.fb_menu)!=null
                &&
                x().findViewById(R.id.fb_menu).getVisibility()==View.VISIBLE) {
            ((MenuHost) m()).openMenu();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_riders_grid;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Injection comes first because the next two steps use the injected adapter, and
        // loadRiders comes last so the presenter starts after the list is set up.
        initRidersComponent();
        initRecyclerView();
        initAdapter();
        loadRiders();
    }

    private void initRidersComponent() {
        ridersComponent = getComponent(RiderProfileComponent.class);
        ridersComponent.inject(this);
    }

    private void initRecyclerView() {
        // Tablets get a three-column grid, and every other device gets a single vertical list.
        if(DeviceUtils.isTablet((Context) m())) {
            ridersRecyclerView.setLayoutManager(new GridLayoutManager(m(), 3));
        } else {
            ridersRecyclerView.setLayoutManager(new LinearLayoutManager(m()));
        }
        ridersRecyclerView.setAdapter(adapter);
    }

    private void initAdapter() {
        adapter.setListener(this);
    }

    private void loadRiders() {
        presenter.setView(this);
        presenter.initialize();

    }

    @Override
    public void openRider(GridRiderInfoModel rider) {
        // The profile title is the name, a space, then the surname; for example, name A and
        // surname B give "A B".
        Navigator.openRiderProfile(m(), rider.getId(), rider.getName() + " " + rider.getSurname());
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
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
    public void showError(int pos) {
        // Adds nothing to the inherited error display.
        super.showError(pos);
    }

    @Override
    public void showRiders(List<GridRiderInfoModel> riders) {
        // The null checks let a late presenter reply pass without effect; the items are set before
        // the recycler's a(0) call.
        if (adapter != null) {
            adapter.setItems(riders);
        }
        if (ridersRecyclerView != null) {
            ridersRecyclerView.a(0);
        }
    }

    @Override
    public void searchRiders(String query) {
        // Called through RidersActivity.Listener; filtering is left to the presenter.
        presenter.filterRiders(query);
    }
}
