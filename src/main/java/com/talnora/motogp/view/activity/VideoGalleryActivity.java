/*
 * Shows the videos of a gallery or of an event, chosen from a toolbar list of events passed in the
 * intent. On creation it reads the ids and event lists from the extras, hands the lists to the
 * toolbar, then has the video menu presenter start from eventId and report selections. Each
 * selection replaces the fragment in fragmentVideoContainer with a VideoGalleryFragment. The side
 * menu is bound with option 3 selected.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.Bind;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.FragmentComponent;
import com.talnora.motogp.internal.di.components.VideoComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.presenter.VideoMenuPresenter;
import com.talnora.motogp.model.VideoMenuItem;
import com.talnora.motogp.view.MenuItemListener;
import com.talnora.motogp.view.fragment.VideoGalleryFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;
import com.talnora.motogp.view.toolbar.VideoPassToolbar;

public class VideoGalleryActivity extends BaseActivity implements HasComponent, MenuHost {

    @Bind(R.id.video_toolbar)
    VideoPassToolbar toolbar;

    @Bind(R.id.menu)
    MotoGpMenu menu;

    @Override protected BasePresenter getPresenter() {
        return null;
    }

    @Inject
    VideoMenuPresenter menuPresenter;

    private FragmentComponent component;

    private int galleryId;
    private int eventId;
    private int seasonId;

    @Override public Object getComponentObject() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // Injection has to precede setupGallery, which uses both injected presenters.
        initComponent();

        // Extras are read on every creation, a recreated one included, as the intent keeps them.
        // Missing ids default to -1. The toolbar gets two parallel lists, event names and their
        // matching ids.
        Bundle extras = getIntent().getExtras();
        galleryId = extras.getInt("gallery_nid", -1);
        eventId = extras.getInt("event_id", -1);
        seasonId = extras.getInt("season_nid", -1);

        ArrayList<String> eventNamesList = extras.getStringArrayList("event_name_list");
        ArrayList<Integer> eventIdsList = extras.getIntegerArrayList("event_id_list");
        toolbar.setMenuItems(eventNamesList, eventIdsList);

        setupGallery();
    }

    private void setupGallery() {
        menuPresenter.bindToolbar(toolbar);
        menuPresenter.initWithId(eventId, new MenuItemListener() {
            // Inside the listener, eventId is the selected VideoMenuItem, which shadows the int
            // field of the same name.
            @Override public void onItemSelected(VideoMenuItem eventId) {
                String videoShowsCategory =
                        getIntent().getStringExtra("video_shows_category");
                // The branch depends on galleryId from the intent, not on the selection. With a
                // gallery id, the selected item's id goes first and the other two ids are -1;
                // without one, it goes second alongside seasonId. For example, galleryId 12 and a
                // pick of id 7 give newInstance(7, -1, -1, category).
                if (VideoGalleryActivity.this.galleryId != -1) {
                    replaceFragment(R.id.fragmentVideoContainer,
                            VideoGalleryFragment.newInstance(eventId.getId(), -1, -1, videoShowsCategory));
                } else {
                    replaceFragment(R.id.fragmentVideoContainer,
                            VideoGalleryFragment.newInstance(-1, eventId.getId(), seasonId, videoShowsCategory));
                }
            }

            // Refresh requests are ignored on this screen.
            @Override
            public void onRefresh() {

            }
        });

        navigationController.bindMenu(menu);
        navigationController.selectOption(3);
    }

    @Inject
    MenuPresenter navigationController;

    public FragmentComponent getComponent() {
        return component;
    }

    /**
     * Shares the activity_video layout, which must provide video_toolbar, menu and
     * fragmentVideoContainer for the bindings and fragment replacements here.
     */
    @Override public int getLayoutId() {
        return R.layout.activity_video;
    }

    private void initComponent() {
        component =
                VideoComponentBuilder.builder().activityModule(getActivityModule()).appComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    public void setMenuLocked() {
        navigationController.setLocked(true);
    }
}
