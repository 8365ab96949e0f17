/*
 * Shows a championship's standings delivered by the presenter, either as three separate lists on
 * tablets or as one list with section headers on phones, under a header with a flag and an event
 * name. newInstance stores four values in the arguments and readArguments reads them back. setup
 * then injects the presenter and adapters, sets up the lists and the category spinner, attaches
 * the presenter and starts it with those values. The presenter calls back through showLoading,
 * hideLoading, showChampionship and showFilter. Spinner choices reach the presenter only after
 * showFilter has run, and only when they map to a category other than the one last shown.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.WorldChampPresenter;
import com.talnora.motogp.model.ChampionshipData;
import com.talnora.motogp.model.SectionHeaderItem;
import com.talnora.motogp.model.StandingItem;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.WorldChampView;
import com.talnora.motogp.view.adapter.ItemAdapter;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.internal.di.components.ResultsComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows a championship's rider, constructor and team standings
 */
public class WorldChampFragment extends BaseFragment implements WorldChampView {

    /**
     * Keys shared by newInstance and readArguments, so a value written under one key is read back
     * under the same key.
     */
    private static final String ARG_CHAMP_NAME = "champ_name";
    private static final String ARG_EVENT_SHORT_NAME = "event_short_name";
    private static final String ARG_SESSION_SHORT_NAME = "session_short_name";
    private static final String ARG_CATEGORY_ID = "category_id";

    /**
     * Nothing in this class assigns these. setup calls injectDependencies before setupViews reads
     * the adapters and before loadChampionship reads the presenter.
     */
    WorldChampPresenter presenter;
    ItemAdapter itemAdapter;
    ItemAdapter constructorAdapter;
    ItemAdapter teamsAdapter;

    @Bind(R.id.worldchamp_content)
    View content;

    @Bind(R.id.progress_bar)
    View progress;

    @Bind(R.id.rv_worldchamp_list)
    RecyclerView itemList;

    /**
     * On layouts without these views the binder leaves them null, which is why showChampionship
     * null-checks the constructor and team lists.
     */
    @Bind(R.id.rv_constructor_list)
    RecyclerView constructorList;

    @Bind(R.id.rv_teams_list)
    RecyclerView teamsList;

    @Bind(R.id.team_list_layout)
    View teamListLayout;

    @Bind(R.id.toolbar_worldchamp)
    Toolbar toolbar;

    @Bind(R.id.sp_worldchamp_filter)
    Spinner spFilter;

    @Bind(R.id.worldchamp_header)
    View header;

    @Bind(R.id.worldchamp_header_flag)
    ImageView headerFlag;

    @Bind(R.id.worldchamp_header_event_name)
    TextView headerEventName;

    @Bind(R.id.fb_menu)
    FloatingActionButton menu;

    private String champName;
    private String eventShortName;
    private String sessionShortName;
    private int categoryId;

    /**
     * Stays false until showFilter runs, so any selection event the spinner fires after its
     * adapter is set is ignored rather than sent to the presenter.
     */
    private boolean filterReady = false;
    /**
     * Holds the category id that showFilter last applied. onFilterSelected compares the mapped
     * position with it but never updates it.
     */
    private int selectedFilterId;

    /**
     * For example, newInstance(name, "EV", "RAC", 2) stores those four values, which setup later
     * passes unchanged to presenter.init.
     */
    public static WorldChampFragment newInstance(String champName, String eventShortName, String sessionShortName, int categoryId) {
        Bundle arguments = new Bundle();
        WorldChampFragment fragment = new WorldChampFragment();
        arguments.putString(ARG_CHAMP_NAME, champName);
        arguments.putString(ARG_EVENT_SHORT_NAME, eventShortName);
        arguments.putString(ARG_SESSION_SHORT_NAME, sessionShortName);
        arguments.putInt(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reads the four values back from getArguments(). A missing string comes back null and a
     * missing category id comes back 0.
     */
    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);

        champName = getArguments().getString(ARG_CHAMP_NAME);
        eventShortName = getArguments().getString(ARG_EVENT_SHORT_NAME);
        sessionShortName = getArguments().getString(ARG_SESSION_SHORT_NAME);
        categoryId = getArguments().getInt(ARG_CATEGORY_ID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worldchamp;
    }

    /**
     * The order matters: injection must come first because setupViews uses the adapters and
     * loadChampionship uses the presenter.
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
        injectDependencies();
        setupViews();
        loadChampionship();
    }


    /**
     * The constructor and team adapters are attached only on tablets, which are the only case
     * where showChampionship shows separate lists.
     */
    private void setupViews() {
        itemList.setAdapter(itemAdapter);
        if (DeviceUtils.isTablet(getContext())) {
            constructorList.setAdapter(constructorAdapter);
            teamsList.setAdapter(teamsAdapter);
        }

        // The label order fixes the spinner positions: 0 is the MotoGP label, 1 Moto2, 2 Moto3 and
        // 3 MotoE. toSpinnerPosition and toCategoryId both depend on this order.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.calendar_filter_title, new String[]{getString(R.string.motogp_label),
                getString(R.string.categoryMoto2), getString(R.string.categoryMoto3), getString(R.string.categoryMotoE)});
        adapter.setDropDownViewResource(R.layout.calendar_filter_item);
        spFilter.setAdapter(adapter);
        spFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChampionship(ChampionshipData championship) {
        ImageLoader.load(getContext(), headerFlag, championship.getFlagUrl());
        headerEventName.setText(championship.getEventName());

        // On tablets each of the three sections is copied into its own list for its own adapter,
        // so no section headers are added.
        if (DeviceUtils.isTablet(getContext())) {
            List<StandingItem> riders = new ArrayList<>();
            riders.addAll(championship.getRiders());
            List<StandingItem> constructors = new ArrayList<>();
            constructors.addAll(championship.getConstructors());
            List<StandingItem>teams = new ArrayList<>();
            teams.addAll(championship.getTeams());
            // Focus and nested scrolling are turned off on each list so that the lists do not take
            // focus or scroll on their own inside the content view.
            itemList.setFocusable(false);
            itemList.setFocusableInTouchMode(false);
            itemList.setNestedScrollingEnabled(false);
            if (constructorList != null && teamsList != null) {
                constructorList.setFocusable(false);
                constructorList.setFocusableInTouchMode(false);
                constructorList.setNestedScrollingEnabled(false);
            }
            if (teamsList != null) {
                teamsList.setFocusable(false);
                teamsList.setFocusableInTouchMode(false);
                teamsList.setNestedScrollingEnabled(false);
                // The teams block is hidden when there are no teams. For example, zero teams sets
                // it to GONE and three teams sets it to VISIBLE.
                teamListLayout.setVisibility(teams.size() > 0 ? View.VISIBLE : View.GONE);
            }
            itemAdapter.setItems(riders);
            constructorAdapter.setItems(constructors);
            teamsAdapter.setItems(teams);
        } else {
            // On phones everything goes into one list: a header, the riders, a header, the
            // constructors, a header, the teams. With 2 riders, 1 constructor and 0 teams the list
            // holds 6 items, because headers are added even for empty sections.
            List<StandingItem> items = new ArrayList<>();
            items.add(new SectionHeaderItem(getResources().getString(R.string.worldchamp_rider_label)));
            items.addAll(championship.getRiders());
            items.add(new SectionHeaderItem(getResources().getString(R.string.worldchamp_constructor_label)));
            items.addAll(championship.getConstructors());
            items.add(new SectionHeaderItem(getResources().getString(R.string.worldchamp_team_label)));
            items.addAll(championship.getTeams());
            itemAdapter.setItems(items);
            // Jumps back to the first item so a newly loaded championship starts at the riders
            // header.
            itemList.scrollToPosition(0);
        }
    }

    private void injectDependencies() {
        getComponent(ResultsComponent.class).inject(this);
    }

    /**
     * The view is attached before init, so any callback the presenter makes during init reaches
     * this fragment.
     */
    private void loadChampionship() {
        presenter.attachView(this);
        presenter.init(champName, eventShortName, sessionShortName, categoryId);
    }

    /**
     * Returns the injected presenter to BaseFragment. It is null if this is called before setup
     * has run the injection.
     */
    @Override
    protected BasePresenter createPresenter() {
        return presenter;
    }

    /**
     * Each view is null-checked, so a call made while the bound fields are cleared does nothing
     * instead of failing.
     */
    @Override
    public void showLoading() {
        if (content != null) {
            // The content is made INVISIBLE rather than GONE, so it keeps its space while the
            // progress view shows. The menu button and header are removed from layout.
            content.setVisibility(View.INVISIBLE);
        }
        if(menu!=null){
            menu.setVisibility(View.GONE);
        }
        if(header!=null){
            header.setVisibility(View.GONE);
        }
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }
        if (content != null) {
            content.setVisibility(View.VISIBLE);
            // Resets the content's scroll so reloaded standings show from the top.
            content.scrollTo(0, 0);
        }
        if(menu!=null){
            menu.setVisibility(View.VISIBLE);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * The spinner is positioned before the guard opens. Its later selection callback maps back to
     * the same id and is ignored. For example, categoryId 2 gives position 1, and toCategoryId(1)
     * gives 2, which equals selectedFilterId, so nothing is sent.
     */
    @Override
    public void showFilter(int categoryId) {
        spFilter.setVisibility(View.VISIBLE);
        spFilter.setSelection(toSpinnerPosition(categoryId));
        filterReady = true;
        selectedFilterId = categoryId;
    }

    @OnItemSelected(R.id.sp_worldchamp_filter)
    public void onFilterSelected(Spinner spinner, int position) {
        // Only a choice that maps to a category other than the one last shown asks the presenter
        // to change category.
        if (filterReady && toCategoryId(position) != selectedFilterId) {
            presenter.setCategory(toCategoryId(position));
        }
    }

    /**
     * The menu opens only while the button exists and is visible; showLoading hides it during
     * loads. The host activity must implement MenuHost, or the cast throws.
     */
    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked() {
        if(getView().findViewById(R.id.fb_menu)!=null &&
                getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE)
            ((MenuHost) getActivity()).showMenu();
    }

    /**
     * Maps a category id to its spinner label position: 1 to 2, 2 to 1, 19 to 3, and any other id
     * to 0.
     */
    private int toSpinnerPosition(int categoryId) {
        switch (categoryId) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 19:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Maps a spinner position back to a category id: 1 to 2, 2 to 1, 3 to 19, and 0 or any other
     * position to 3. An id that toSpinnerPosition sends to 0, such as 7, therefore comes back as
     * 3.
     */
    private int toCategoryId(int spinnerPosition) {
        switch (spinnerPosition) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 19;
            default:
                return 3;
        }
    }

}
