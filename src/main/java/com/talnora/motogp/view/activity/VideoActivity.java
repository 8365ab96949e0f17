/*
 * Runs the video section. It injects a video menu presenter and the side-menu presenter, shows a
 * default category fragment, and swaps the fragment in fragmentVideoContainer whenever the toolbar
 * menu picks a different category. currentMenuItem holds the shown category and is compared on
 * each selection. Refresh resets filters on an All Videos fragment. Back first pops a details or
 * gallery screen, or is absorbed by All Videos filters, before the default back handling runs.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.fennovex.videopass.VideoPassUtils;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.FragmentComponent;
import com.talnora.motogp.internal.di.components.VideoComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.presenter.VideoMenuPresenter;
import com.talnora.motogp.model.VideoMenuItem;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.MenuItemListener;
import com.talnora.motogp.view.fragment.AllVideosFragment;
import com.talnora.motogp.view.fragment.BestOfFragment;
import com.talnora.motogp.view.fragment.CurrentSeasonFragment;
import com.talnora.motogp.view.fragment.NoSpoilerFragment;
import com.talnora.motogp.view.fragment.PastSeasonsFragment;
import com.talnora.motogp.view.fragment.ShowsFragment;
import com.talnora.motogp.view.fragment.VideoDetailsFragment;
import com.talnora.motogp.view.fragment.VideoGalleryFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;
import com.talnora.motogp.view.toolbar.VideoPassToolbar;

public class VideoActivity extends BaseActivity implements HasComponent, MenuHost {

    @Bind(R.id.video_toolbar)
    VideoPassToolbar toolbar;

    @Bind(R.id.videoMenuList)
    RecyclerView tabletMenuView;

    @Bind(R.id.menu)
    MotoGpMenu menu;

    private FragmentComponent component;

    @Override public Object getComponentObject() {
        return getComponent();
    }

    @Inject
    VideoMenuPresenter menuPresenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setStatusBarColor(this, R.color.calendar_dark_grey);
        setSupportActionBar(toolbar);
        // initComponent must come before setupMenu, because it injects menuPresenter and
        // navigationController, and both setupMenu and the showFragment call inside it use them.
        initComponent();
        setupMenu();
    }

    private void setupMenu() {
        menuPresenter.bindToolbar(toolbar);
        // createDefaultMenuItem is evaluated before init runs, so the default fragment is already
        // shown and currentMenuItem already set when the listener is registered.
        menuPresenter.init(createDefaultMenuItem(), new MenuItemListener() {
            @Override
            public void onItemSelected(VideoMenuItem itemId) {
                // Reselecting the shown item does nothing. Otherwise currentMenuItem is updated,
                // even when its id matches no case in showFragment.
                if (!itemId.equals(currentMenuItem)) {
                    currentMenuItem = itemId;
                    showFragment(itemId);
                }
            }

            @Override
            public void onRefresh() {
                refreshAllVideos();
            }
        });

        navigationController.bindMenu(menu);
        // Option 3 is marked in the side menu, the same as in VideoGalleryActivity.
        navigationController.selectOption(3);
    }

    @Override
    protected BasePresenter getPresenter() {
        return navigationController;
    }

    @Inject
    MenuPresenter navigationController;

    public FragmentComponent getComponent() {
        return component;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_video;
    }

    private void initComponent() {
        component =
                VideoComponentBuilder.builder().activityModule(getActivityModule()).appComponent(getAppComponent()).build();
        component.inject(this);
    }

    private VideoMenuItem currentMenuItem;
    /**
     * Maps a menu id to a category fragment. An id not listed leaves fragment null, so neither the
     * filter menu nor the container changes.
     */
    private void showFragment(VideoMenuItem menuItem) {

        Fragment fragment = null;
        boolean needsAllVideosFilter = false;
        switch (menuItem.getId()) {
        case 273:
            fragment = BestOfFragment.newInstance();
            break;

        case 335:
            // Tablets and any device in landscape count alike here, so only a portrait non-tablet
            // gets the filter menu shown: a phone held upright shows it, and the same phone
            // rotated hides it.
            boolean isTablet = VideoPassUtils.isTablet(this) || VideoPassUtils.isLandscape(this);
            fragment = AllVideosFragment.newInstance();
            needsAllVideosFilter = !isTablet;
            break;

        case 338:
            fragment = PastSeasonsFragment.newInstance();
            break;

        case 411:
            fragment = CurrentSeasonFragment.newInstance();
            break;

        case 359:
            fragment = NoSpoilerFragment.newInstance();
            break;

        case 245:
            fragment = ShowsFragment.newInstance();
            break;
        }

        if (fragment != null) {
            if (needsAllVideosFilter) {
                menuPresenter.showMenu();
            } else {
                menuPresenter.hideMenu();
            }
            replaceFragment(R.id.fragmentVideoContainer, fragment);
        }
    }

    @Override
    public void setMenuLocked() {
        navigationController.setLocked(true);
    }

    /**
     * Acts only when the container holds an AllVideosFragment; any other fragment, or an empty
     * container, is left alone.
     */
    public void refreshAllVideos() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragmentVideoContainer);
        if (f instanceof AllVideosFragment) {
            ((AllVideosFragment) f).resetFilters();
        }
    }

    @Override
    public void onBackPressed() {
        // Set to true once this method has handled back itself, so the default behaviour is
        // skipped.
        boolean filtersCalled = false;
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragmentVideoContainer);
        if (f instanceof VideoDetailsFragment || f instanceof VideoGalleryFragment) {
            getSupportFragmentManager().popBackStack();
            filtersCalled = true;
        } else if (f instanceof AllVideosFragment) {
            // With filters selected on All Videos, back is absorbed here; with none, the activity
            // handles back normally.
            filtersCalled = ((AllVideosFragment) f).hasSelectedFilters();
        }

        if (!filtersCalled) {
            super.onBackPressed();
        }
    }

    public VideoMenuItem createDefaultMenuItem() {
        // Tablets start on id 359 (NoSpoilerFragment) with a string resource label, others on id
        // 273 (BestOfFragment) labelled Best Of, and showFragment displays it at once.
        boolean boolIsTablet = TabletUtils.isTablet();
        currentMenuItem = new VideoMenuItem(
                boolIsTablet ? 359 : 273,
                boolIsTablet ? getString(R.string.video_menu4_label) : "Best Of"
        );
        showFragment(currentMenuItem);
        return currentMenuItem;
    }
}
