/*
 * Hosts a ResultsFragment built from the launching intent's extras, after building and injecting
 * the results component that getComponent hands out. The fragment is added to fragment_container
 * only on first creation. After the activity is recreated, the container keeps the fragment that
 * the system restored.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.EventDetailComponentBuilder;
import com.talnora.motogp.internal.di.components.ResultsComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.fragment.ResultsFragment;

public class ResultsActivity extends BaseActivity implements HasComponent {

    private ResultsComponent component;

    @Override
    public Object getComponent() {
        return getResultsComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        initViews();
        // Expects six string extras and one long extra. A missing string arrives as null, and a
        // missing event_date arrives as 0.
        Bundle bundle = getIntent().getExtras();

        ResultsFragment resultsFragment = ResultsFragment.newInstance(
                bundle.getString("flag_url"),
                bundle.getString("event_type"),
                bundle.getString("champ_name"),
                bundle.getString("event_short_name"),
                bundle.getString("session_short_name"),
                bundle.getLong("event_date"),
                bundle.getString("results_event_name"));

        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, resultsFragment);
        }
    }

    private void initComponent() {

        // The EventDetail builder yields the ResultsComponent stored here.
        component = EventDetailComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        component.inject(this);
    }

    private void initViews() {

    }

    public ResultsComponent getResultsComponent() {
        return component;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_results;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
