/*
 * Hosts the calendar screen with a filter spinner and a side menu. onCreate injects dependencies,
 * fills the spinner, hands the menu to MenuPresenter, and adds a CalendarFragment only on first
 * creation. The spinner and the fragment stay in step both ways. The fragment reports its position
 * through onSelectPosition, and user picks go to selectEventIndex. suppressSelection keeps a
 * reported position from echoing back to the fragment.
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
import com.talnora.motogp.internal.di.components.EventDetailComponentBuilder;
import com.talnora.motogp.internal.di.components.ResultsComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.MenuPresenter;
import com.talnora.motogp.view.fragment.CalendarFragment;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.view.menu.MotoGpMenu;

public class CalendarActivity extends BaseActivity implements HasComponent,
        CalendarFragment.PositionListener, MenuHost {

    @Bind(R.id.toolbar_calendar)
    Toolbar toolbar;

    @Bind(R.id.sp_calendar_filter)
    Spinner spFilter;

    @Bind(R.id.menu)
    MotoGpMenu menu;

    @Inject
    MenuPresenter presenter;

    /**
     * Built in setupComponent and exposed through getComponent and getComponentInstance.
     */
    private ResultsComponent component;

    /**
     * Set just before a programmatic spinner change that moves the selection, so the callback that
     * follows is not sent back to the fragment.
     */
    private boolean suppressSelection;

    @Override
    public Object getComponentInstance() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first because inject fills presenter, which setupMenu uses.
        setupComponent();
        setupFilter();
        setupMenu();

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, CalendarFragment.newInstance());
        }
    }

    private void setupFilter() {
        // Initialize filter titles
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this,
                R.layout.calendar_filter_title,
                new CharSequence[]{getString(R.string.calendar_filter_string1),
                        getString(R.string.calendar_filter_string2),
                        getString(R.string.calendar_filter_string3)});
        adapter.setDropDownViewResource(R.layout.calendar_filter_item);

        spFilter.setAdapter(adapter);
        spFilter.setOnItemSelectedListener(filterSelectedListener);
    }

    private void setupComponent() {
        component = EventDetailComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    private void setupMenu() {
        presenter.setMenu(menu);
        presenter.setSelectedSection(2);
    }

    public ResultsComponent getComponent() {
        return component;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSelectPosition(int position) {
        spFilter.setVisibility(View.VISIBLE);
        // Trace: with the spinner at 0 and the fragment reporting 2, the flag is set, and
        // setSelection(2) fires one callback that only clears it. Reporting 2 while already at 2
        // leaves the flag false, since an unchanged selection fires no callback.
        suppressSelection = spFilter.getSelectedItemPosition() != position;
        spFilter.setSelection(position);
    }

    private AdapterView.OnItemSelectedListener filterSelectedListener =
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A flagged callback is used up here, so only user picks reach the fragment.
                    if(suppressSelection) {
                        suppressSelection = false;
                    } else {
                        // Picks are forwarded only when fragment_container holds a
                        // CalendarFragment; otherwise they are dropped.
                        Fragment fragment = g().a(R.id.fragment_container);
                        if (fragment instanceof CalendarFragment) {
                            ((CalendarFragment) fragment).selectEventIndex(position);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            };

    @Override
    public void onMenuOpenRequested() {
        presenter.setMenuOpen(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }
}
