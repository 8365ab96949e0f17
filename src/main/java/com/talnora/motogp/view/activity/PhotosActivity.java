/*
 * Shows photo sections in one fragment container and keeps a section picker in step with it: a
 * spinner on phones, and a row of five text tabs on other devices. Picks from either control, and
 * page changes reported through onPage, all end in showFragment, which maps an index from 0 to 4
 * to a fragment and replaces the container's content. onCreate must run injection before the menu
 * is set up, because setupMenu calls the injected presenter. The tab colors are read only on the
 * non-phone path, so tab styling relies on initViews having taken that branch.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.FullscreenPhotoComponentBuilder;
import com.talnora.motogp.internal.di.components.GalleryComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.EventsFragment;
import com.talnora.motogp.view.fragment.LatestGalleriesFragment;
import com.talnora.motogp.view.fragment.LiveDataFragment;
import com.talnora.motogp.view.fragment.RidersFragment;
import com.talnora.motogp.view.fragment.SpecialsFragment;
import com.talnora.motogp.view.fragment.TeamsFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;

import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class PhotosActivity extends BaseActivity implements HasComponent, LatestGalleriesFragment.PageListener, MenuHost {

    /**
     * Built and used for injection in initComponent; getComponent hands out this same instance.
     */
    private GalleryComponent component;

    @Bind(R.id.sp_photos_filter)
    Spinner spFilter;

    /**
     * Order matters: index i in this list is section i, because onPage looks tabs up by position.
     */
    @Bind({R.id.tv_photos_menu_latest_galleries, R.id.tv_photos_menu_specials, R.id.tv_photos_menu_events, R.id.tv_photos_menu_riders, R.id.tv_photos_menu_teams})
    List<TextView> tvMenuItems;

    @Bind(R.id.menu)
    MotoGpMenu menu;

    /**
     * These four colors are set only in the non-phone branch of initViews and stay 0 until then.
     */
    private int unselectedTextColor;
    private int selectedTextColor;
    private int unselectedBackgroundColor;
    private int selectedBackgroundColor;

    @Inject
    MenuPresenter presenter;

    @Override
    public Object getComponent() {
        return getPhotosComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setupMenu, so presenter is already set when setupMenu uses it.
        initComponent();
        initViews();
        setupMenu();
    }

    private void initComponent() {

        component = FullscreenPhotoComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        component.inject(this);
    }

    private void initViews() {

        // Phones get the spinner and other devices get the tab row; only one of the two is set up.
        if (DeviceUtils.isPhone(this)) {

            String[] sections = new String[] {
                    getString(R.string.ph_c1_label),
                    getString(R.string.ph_c2_label),
                    getString(R.string.ph_c3_label),
                    getString(R.string.ph_c4_label),
                    getString(R.string.ph_c5_label)
            };

            // The closed spinner uses calendar_filter_title and the drop-down rows use
            // view_photos_filter_item. The five labels line up with sections 0 to 4 in
            // showFragment.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    R.layout.calendar_filter_title, sections);

            adapter.setDropDownViewResource(R.layout.view_photos_filter_item);
            spFilter.setAdapter(adapter);
            spFilter.setSelection(0);
        }

        else {

            unselectedTextColor = ContextCompat.getColor(this, R.color.calendar_mid_grey);
            selectedTextColor = ContextCompat.getColor(this, R.color.calendar_dark_grey);
            unselectedBackgroundColor = ContextCompat.getColor(this, R.color.calendar_white);
            selectedBackgroundColor = ContextCompat.getColor(this, R.color.calendar_light_grey);

            // Styling the first tab as selected also shows its fragment, because styleSelected
            // ends in showFragment.
            styleSelected(tvMenuItems.get(0));
        }
    }

    private void setupMenu() {
        presenter.setMenu(menu);
        presenter.setSelectedSection(8);
    }

    public GalleryComponent getPhotosComponent() {
        return component;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photos;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onPage(int position) {

        if (DeviceUtils.isPhone(this)) {
            spFilter.setSelection(position);
        }

        else {
            TextView textView = tvMenuItems.get(position);
            onMenuItemClick(textView);
        }
    }

    @Override
    public void showLoading() {
        presenter.setLoading(true);
    }

    /**
     * The spinner position is used directly as the section index.
     */
    @OnItemSelected(R.id.sp_photos_filter)
    public void onSectionSelected(Spinner spinner, int position) {
        showFragment(position);
    }

    /**
     * Resets every tab to the unselected style, then styles the clicked tab as selected, which
     * also shows its fragment. A click on the tab that is already selected replaces the fragment
     * again.
     */
    @OnClick({R.id.tv_photos_menu_latest_galleries, R.id.tv_photos_menu_specials, R.id.tv_photos_menu_events, R.id.tv_photos_menu_riders, R.id.tv_photos_menu_teams})
    public void onMenuItemClick(TextView tvMenuItem) {

        for (int i = 0; i < tvMenuItems.size(); i++) {
            TextView textView = tvMenuItems.get(i);
            styleUnselected(textView);
        }

        styleSelected(tvMenuItem);
    }

    private void styleUnselected(TextView textView) {
        textView.setTextColor(unselectedTextColor);
        textView.setBackgroundColor(unselectedBackgroundColor);
        // The Light font marks an unselected tab; the selected style uses the Semibold file.
        CalligraphyUtils.applyFontToTextView(this, textView, "SourceSansPro-Light.ttf");
    }

    private void styleSelected(TextView textView) {

        textView.setTextColor(selectedTextColor);
        textView.setBackgroundColor(selectedBackgroundColor);

        CalligraphyUtils.applyFontToTextView(this, textView, "SourceSansPro-Semibold.ttf");

        // The tab's tag must be a numeric String: a tag "3" gives section 3 and shows
        // RidersFragment. A missing or non-numeric tag makes this line throw.
        int section = Integer.valueOf((String) textView.getTag());
        showFragment(section);
    }

    /**
     * Maps 0 to latest galleries, 1 to specials, 2 to events, 3 to riders and 4 to teams.
     */
    private void showFragment(int section) {

        LiveDataFragment fragment;

        switch (section) {

            case 0:
                fragment = LatestGalleriesFragment.newInstance();
                break;

            case 1:
                fragment = SpecialsFragment.newInstance();
                break;

            case 2:
                fragment = EventsFragment.newInstance();
                break;

            case 3:
                fragment = RidersFragment.newInstance();
                break;

            case 4:
                fragment = TeamsFragment.newInstance();
                break;

            // Any other section falls through to here, and the null check below skips the replace,
            // leaving the container as it was.
            default:
                fragment = null;
                break;
        }

        if (fragment != null) {
            replaceFragment(R.id.fragment_photos_container, fragment);
        }
    }
}
