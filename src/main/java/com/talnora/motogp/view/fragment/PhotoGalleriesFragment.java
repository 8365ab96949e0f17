/*
 * Abstract base for a screen that shows a paged list of photo galleries with an optional subfilter
 * spinner, driven by a PhotoGalleriesPresenter obtained from getPresenter(). initContent sets up
 * the recycler and adapter, registers itself as the presenter's view and calls initialize. The
 * presenter calls back through showLoading, showPhotos, addPhotos, setNextPageKey and
 * showSubfilters. Paging depends on nextPageKey, which setNextPageKey updates and the scroll
 * listener reads, and on scrollListenerAdded, which showLoading resets so the next key report adds
 * a listener again.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.model.PhotoGalleryModel;
import com.talnora.motogp.presenter.PhotoGalleriesPresenter;
import com.talnora.motogp.utils.DeviceUtils;
import com.talnora.motogp.view.PhotoGalleriesView;
import com.talnora.motogp.view.adapter.PhotoGalleriesAdapter;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class PhotoGalleriesFragment
        extends LiveDataFragment
        implements PhotoGalleriesAdapter.PhotoGalleriesListener, PhotoGalleriesView {

    @Bind(R.id.ly_photos_content)
    View lyContent;

    @Bind(R.id.progress_bar)
    View progressBar;

    @Bind(R.id.sp_photos_subfilter)
    Spinner spSubfilter;

    @Bind(R.id.vi_photos_subfilter_separator)
    View viSubfilterSeparator;

    @Bind(R.id.videos)
    RecyclerView rvPhotos;

    /**
     * Must be assigned by the subclass's initAdapter before initContent goes on to use it.
     */
    PhotoGalleriesAdapter adapter;

    /**
     * Filter keys passed to the presenter, looked up by spinner position in onSubfilterClick.
     */
    private List<String> subfilterKeys;
    // The spinner reports its initial selection once; that first callback is skipped
    private boolean ignoreSubfilterSelection;
    /**
     * Latest page key reported by the presenter; a null or empty value stops further page requests
     * because TextUtils.isEmpty covers both.
     */
    private String nextPageKey;
    /**
     * Prevents a second scroll listener from being added; it is reset by initContent and
     * showLoading.
     */
    private boolean scrollListenerAdded;
    /**
     * Kept so the scroll listener can query it; it is either a LinearLayoutManager or its subclass
     * GridLayoutManager.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_galleries;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {

        // Runs first because adapter must already be non-null when setAdapter and setListener are
        // called below.
        initAdapter();
        // Phones get a vertical single-column list, and every other device gets a three-column
        // grid.
        layoutManager = DeviceUtils.isPhone(getContext()) ?
                new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false) :
                new GridLayoutManager(getContext(), 3);
        rvPhotos.setLayoutManager(layoutManager);
        scrollListenerAdded = false;
        rvPhotos.setAdapter(adapter);
        adapter.setListener(this);

        // Armed before the presenter starts so that the first selection report is skipped instead
        // of being sent as a filter change.
        ignoreSubfilterSelection = true;
        PhotoGalleriesPresenter presenter = getGalleriesPresenter();
        presenter.setView(this);
        presenter.initialize();
    }

    /**
     * Subclasses assign the adapter field here.
     */
    protected abstract void initAdapter();

    @Override
    public void showLoading() {
        // Each view is null-checked because presenter callbacks can arrive when the views are not
        // bound.
        if (rvPhotos != null) {
            rvPhotos.d();
            // Cleared so that the next setNextPageKey call adds a scroll listener again.
            scrollListenerAdded = false;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (lyContent != null) {
            lyContent.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole list, whereas addPhotos appends a further page to the existing items.
     */
    @Override
    public void showPhotos(List<PhotoGalleryModel> photos) {
        rvPhotos.a(0);
        adapter.setItems(photos);
    }

    @Override
    public void addPhotos(List<PhotoGalleryModel> photos) {
        adapter.addItems(photos);
    }

    @Override
    public void setNextPageKey(String nextPageKey) {
        this.nextPageKey = nextPageKey;
        // Later calls only update the stored key; the listener reads the field when it runs, so it
        // always uses the latest key.
        if (scrollListenerAdded) {
            return;
        }
        scrollListenerAdded = true;
        rvPhotos.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView r, int dx, int dy) {
                super.onScrolled(r, dx, dy);
                // Request the next page once the last item is visible
                if (!TextUtils.isEmpty(PhotoGalleriesFragment.this.nextPageKey) &&
                        layoutManager.H() == layoutManager.p() + 1) {
                    // Worked case: if H() returns 20 and p() returns 19, the condition holds and
                    // this page is requested; if p() returns 17, nothing happens.
                    getGalleriesPresenter().loadNextPage(PhotoGalleriesFragment.this.nextPageKey);
                }
            }
        });
    }

    @Override
    public void showSubfilters(Map<String, String> subfilters) {
        // Keys and labels are copied from the same map's keySet and values, which iterate in
        // matching order, so index i here matches spinner position i.
        subfilterKeys = new ArrayList<String>(subfilters.keySet());
        // This local adapter shadows the gallery adapter field; it uses one layout for the closed
        // spinner and another for its drop-down rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(m(),
                R.layout.view_photos_subfilter_title,
                new ArrayList<String>(subfilters.values()));
        adapter.setDropDownViewResource(R.layout.view_photos_subfilter_item);
        // The spinner and its separator become visible only when subfilters arrive.
        spSubfilter.setVisibility(View.VISIBLE);
        viSubfilterSeparator.setVisibility(View.VISIBLE);
        spSubfilter.setAdapter(adapter);
    }

    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked() {
        // The click is ignored unless fb_menu is present in the view from x() and visible, and
        // unless the activity from m() is a MenuHost.
        if (x().findViewById(R.id.fb_menu)!=null
                &&
                x().findViewById(R.id.fb_menu).getVisibility()==View.VISIBLE) {
            FragmentActivity activity = m();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).openMenu();
            }
        }
    }

    @Override
    public void openPhoto(PhotoGalleryModel headline) {
        // Called by the gallery adapter through the listener set in initContent.
        Navigator.openPhotoGallery(m(), headline);
    }

    @OnItemSelected(R.id.sp_photos_subfilter)
    public void onSubfilterClick(Spinner spinner, int position) {
        // The first call after initContent only disarms the flag; later calls map the position to
        // a key, so position 2 sends subfilterKeys.get(2) to the presenter.
        if (ignoreSubfilterSelection) {
            ignoreSubfilterSelection = false;
        } else {
            String filter = subfilterKeys.get(position);
            getGalleriesPresenter().applySubfilter(filter);
        }
    }

    /**
     * The cast throws ClassCastException if getPresenter returns any other presenter type.
     */
    private PhotoGalleriesPresenter getGalleriesPresenter() {
        return (PhotoGalleriesPresenter) getPresenter();
    }


}
