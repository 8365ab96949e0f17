/*
 * Shows the riders grid and lets the user filter it by championship category through a spinner in
 * the toolbar. onCreate builds and injects the dependency component first, because injection
 * supplies the menu presenter that initMenu uses, then sets up the spinner and menu and puts a
 * RidersGridFragment into the container. When a spinner item is chosen, the listener maps its
 * position to a category string and passes it to the fragment currently in the container, but only
 * if that fragment implements CategoryListener. Fragments reach the rider profile component
 * through getComponent.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.Bind;

import javax.inject.Inject;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.RiderProfileComponent;
import com.talnora.motogp.internal.di.components.RiderProfileComponentBuilder;
import com.talnora.motogp.internal.di.modules.RiderProfileModule;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.view.fragment.RidersGridFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class RidersActivity extends BaseActivity implements HasComponent, MenuHost {

    @Inject MenuPresenter menuController;

    @Bind(R.id.toolbar_riders) Toolbar toolbar;
    @Bind(R.id.sp_riders_filter) Spinner spFilter;
    @Bind(R.id.menu) MotoGpMenu menu;

    /**
     * Category keys passed to CategoryListener; spinner positions 1 to 4 map to them in this
     * order.
     */
    public static String CATEGORY_MOTOGP = "motogp";
    public static String CATEGORY_MOTO2 = "moto2";
    public static String CATEGORY_MOTO3 = "moto3";
    public static String CATEGORY_MOTOE = "motoe";

    private RiderProfileComponent component;

    /**
     * When set, the next selection callback is consumed without telling the fragment, and the flag
     * is cleared again.
     */
    private boolean ignoreSelection;

    /**
     * Implemented by content fragments that react to the filter; a fragment without it is not told
     * about category changes.
     */
    public interface CategoryListener {
        void onCategorySelected(String category);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initMenu, since injection is what fills menuController.
        initComponent();
        initFilter();
        initMenu();

        replaceFragment(R.id.fragment_container, RidersGridFragment.newInstance());
    }

    /**
     * Returns null, so no presenter is handed to the base class.
     */
    @Override protected BasePresenter getPresenter() {
        return null;
    }

    private void initMenu() {
        menuController.setMenu(menu);
        menuController.setSelectedItem(5);
    }

    private void initComponent() {
        component = RiderProfileComponentBuilder.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .riderProfileModule(new RiderProfileModule())
            .build();
        component.inject(this);
    }

    private void initFilter() {
        // Index 0 is a prompt and indices 1 to 4 are the four categories; the listener's switch
        // depends on this order.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.calendar_filter_title,
            new String[]{
                getString(R.string.select_category),
                getString(R.string.motogp_label),
                getString(R.string.categoryMoto2),
                getString(R.string.categoryMoto3),
                getString(R.string.categoryMotoE)
            }) {
            // The first entry is only a hint and cannot be picked
            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };
        // The closed spinner uses the title layout, the open list uses the item layout.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.calendar_filter_item);
        spFilter.setAdapter(spinnerArrayAdapter);
        // Starts on the first real category without animation; the listener is attached only after
        // this selection is made.
        spFilter.setSelection(1, false);
        spFilter.setOnItemSelectedListener(filterListener);
    }

    private AdapterView.OnItemSelectedListener filterListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (ignoreSelection) {
                ignoreSelection = false;
            } else {
                // The fragment is looked up at selection time, so a fragment that replaced the
                // grid is addressed too.
                Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (contentFragment instanceof CategoryListener) {
                    String category;
                    switch (position) {
                        case 2:
                            category = CATEGORY_MOTO2;
                            break;
                        case 3:
                            category = CATEGORY_MOTO3;
                            break;
                        case 4:
                            category = CATEGORY_MOTOE;
                            break;
                        // Position 1, and any position not listed, falls back to MotoGP; position
                        // 0 cannot be picked because the adapter disables it. For example, picking
                        // the entry at position 3 sends "moto3".
                        default:
                            category = CATEGORY_MOTOGP;
                            break;
                    }
                    ((CategoryListener) contentFragment).onCategorySelected(category);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override public int getLayoutId() {
        return R.layout.layout_riders_activity;
    }

    /**
     * Fragments obtain the rider profile component through this HasComponent method.
     */
    @Override public Object getComponent() {
        return getRidersComponent();
    }

    public RiderProfileComponent getRidersComponent() {
        return component;
    }

    /**
     * Called by the menu view on its host; it asks the presenter to show the full menu.
     */
    @Override public void onMenuFull() {
        menuController.showFullMenu(true);
    }

}
