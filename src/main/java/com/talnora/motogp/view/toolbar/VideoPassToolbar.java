/*
 * Toolbar that shows one list of video menu items, as a horizontal RecyclerView on tablets or as a
 * Spinner on phones, plus an optional filter icon. The constructor fixes the mode and injects both
 * adapters, and onFinishInflate binds the views and fills both adapters from the same list.
 * Callers then choose the shown item through selectItem or selectItemById, which also store the
 * listener that item selections and filter clicks report to. The filter's click handler calls that
 * stored listener, so a select call is expected before showFilter is used.
 */
package com.talnora.motogp.view.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.injection.dagger.component.AppComponent;
import com.talnora.motogp.injection.dagger.module.ViewModule;
import com.talnora.motogp.model.VideoMenuItem;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.MiscUtils;
import com.talnora.motogp.view.MenuItemListener;
import com.talnora.motogp.view.adapter.MobileMenuAdapter;
import com.talnora.motogp.view.adapter.TabletMenuAdapter;

import java.util.List;

import javax.inject.Inject;

public class VideoPassToolbar extends Toolbar implements ToolbarContract {

    @Bind(R.id.videoMenuList)
    RecyclerView tabletList;

    @Bind(R.id.mobile_list)
    Spinner mobileList;

    @Bind(R.id.filter)
    ImageView filter;

    @Inject
    TabletMenuAdapter tabletAdapter;

    @Inject
    MobileMenuAdapter mobileAdapter;

    private MenuItemListener callback;

    private List<VideoMenuItem> videoItems;

    private boolean tabletMode;

    private boolean filterVisible;

    public VideoPassToolbar(Context context) {
        this(context, null);
    }

    public VideoPassToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The mode is decided once per instance from the device, and every later show/hide and
        // listener choice reads this flag.
        tabletMode = DeviceUtils.isTablet(context);
        // Injection runs in the constructor so both adapters exist before onFinishInflate hands
        // them items.
        injectDependencies();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @Bind fields are null until this runs after inflation, which is why onDraw checks
        // filter for null.
        ButterKnife.bind(this);
        // videoItems is the list that setMenuItems later clears and refills, and that both select
        // methods search by id.
        videoItems = MiscUtils.getVideoMenuItems(getContext());
        tabletAdapter.setItems(videoItems);
        mobileAdapter.setItems(videoItems);
        tabletList.setAdapter(tabletAdapter);
        tabletList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mobileList.setAdapter(mobileAdapter);
        // Applies any filter state set before inflation finished.
        filter.setVisibility(filterVisible ? VISIBLE : GONE);
    }

    /**
     * Rebuilds videoItems in place, pairing each label with the icon at the same index; icons must
     * have at least as many entries as menuItems or icons.get throws. Example: labels ["A","B"]
     * with icons [x,y] give items (x,"A") and (y,"B"). Only the mobile adapter is reset and
     * reattached here.
     */
    public void setMenuItems(List<String> menuItems, List<Integer> icons) {
        videoItems.clear();
        for (int i = 0; i < menuItems.size(); i++) {
            videoItems.add(new VideoMenuItem(icons.get(i), menuItems.get(i)));
        }
        mobileAdapter.setItems(videoItems);
        mobileList.setAdapter(mobileAdapter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // showFilter and hideFilter only change filterVisible and call invalidate(), so the
        // visibility is applied on the next draw pass here; filter may still be unbound when this
        // runs.
        if (filter != null) {
            filter.setVisibility(filterVisible ? VISIBLE : GONE);
        }
    }

    private void injectDependencies() {
        ViewModule viewModule = new ViewModule();
        AppComponent.builder().viewModule(viewModule).build().inject(this);
    }

    @Override
    public void selectItem(VideoMenuItem selected, MenuItemListener listener) {
        // Shows the list for the current mode, then marks the item whose id equals selected's id.
        // If no id matches, positionSelect stays 0 and the first item is marked. Example: ids
        // [3,7,9] with selected id 7 give position 1.
        tabletList.setVisibility(tabletMode ? VISIBLE : GONE);
        mobileList.setVisibility(tabletMode ? GONE : VISIBLE);
        callback = listener;
        // callback must be assigned before this call, because the tablet branch hands the current
        // callback to the adapter.
        bindSelectionListener(tabletMode);
        int positionSelect = 0;
        for (VideoMenuItem item : videoItems) {
            if (item.getId() == selected.getId()) {
                positionSelect = videoItems.indexOf(item);
                break;
            }
        }
        if (tabletMode) {
            tabletAdapter.setSelectedPosition(positionSelect);
        } else {
            // On phones both the Spinner's selection and the adapter's own highlight are updated.
            mobileList.setSelection(positionSelect);
            mobileAdapter.setSelectedPosition(positionSelect);
        }
    }

    @Override
    public void selectItemById(int id, MenuItemListener listener) {
        // Same flow as selectItem, but matched by a bare id; on phones only the Spinner selection
        // is set here, and the adapter's highlight is left to the item-selected listener installed
        // by bindSelectionListener.
        tabletList.setVisibility(tabletMode ? VISIBLE : GONE);
        mobileList.setVisibility(tabletMode ? GONE : VISIBLE);
        callback = listener;
        mobileList.setVisibility(tabletMode ? GONE : VISIBLE);
        bindSelectionListener(tabletMode);
        int positionSelect = 0;
        for (VideoMenuItem item : videoItems) {
            if (item.getId() == id) {
                positionSelect = videoItems.indexOf(item);
                break;
            }
        }
        if (tabletMode) {
            tabletAdapter.setSelectedPosition(positionSelect);
        } else {
            mobileList.setSelection(positionSelect);
        }
    }

    @Override
    public void showFilter() {
        // Marks the filter visible and routes its clicks to the stored callback; the icon actually
        // appears on the next draw.
        filterVisible = true;
        filter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onFilterClicked();
            }
        });
        invalidate();
    }

    @Override
    public void hideFilter() {
        // Clears the flag and the click listener; the redraw then applies GONE to the icon.
        filterVisible = false;
        invalidate();
        filter.setOnClickListener(null);
        invalidate();
    }

    private void bindSelectionListener(boolean tabletMode) {
        // On tablets the adapter dispatches item clicks itself. On phones a new Spinner listener
        // replaces any earlier one on every select call.
        if (tabletMode) {
            tabletAdapter.setListener(callback);
        } else {
            mobileList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The listener reads the callback field when it fires, not when it is created,
                    // so the listener from the most recent select call is the one notified.
                    VideoMenuItem selectedItem = (VideoMenuItem) parent.getItemAtPosition(position);
                    callback.onItemSelected(selectedItem);
                    ((MobileMenuAdapter) parent.getAdapter()).setSelectedPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }
}
