/*
 * Shows the results of one session of one event: a header with circuit flag, date, name and type,
 * a coloured title, and a list of rider results. newInstance stores the event details in a Bundle
 * under fixed string keys, and a(Bundle) reads them back into fields using the same keys.
 * initContent injects the presenter and adapter, prepares the recycler, and asks the presenter to
 * load results. The presenter answers through showLoading, hideLoading and showEvent. Apart from
 * the event name, the header values come from the arguments and not from the loaded model.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.util.DateFormatter;
import com.talnora.motogp.di.component.fragment.RidersPageComponent;
import com.talnora.motogp.model.SessionResultsModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.ResultsPresenter;
import com.talnora.motogp.utils.ImageLoader;
import com.talnora.motogp.view.ResultsView;
import com.talnora.motogp.view.adapter.ResultsAdapter;
import com.talnora.motogp.view.widget.ResultsDividerDecoration;

public class ResultsFragment extends LiveDataFragment
        implements ResultsView {

    /**
     * Not assigned anywhere in this class; initContent calls inject(this) on the component before
     * either the presenter or the adapter is used.
     */
    ResultsPresenter presenter;
    ResultsAdapter adapter;

    @Bind(R.id.calendar_results_content)
    View content;
    @Bind(R.id.progress_bar)
    View progress;
    @Bind(R.id.tv_eventdet_day)
    TextView tvEventDay;
    @Bind(R.id.tv_eventdet_month)
    TextView tvEventMonth;
    @Bind(R.id.im_eventdet_circuit_flag)
    ImageView imCircuitFlag;
    @Bind(R.id.tv_eventdet_name)
    TextView tvEventName;
    @Bind(R.id.tv_event_type)
    TextView tvEventType;
    @Bind(R.id.tv_calendar_results_session_type)
    TextView tvResultsTitle;
    @Bind(R.id.calendar_results_list)
    RecyclerView riderResultsRecycleView;
    /**
     * Filled in a(Bundle). The last four are sent to the presenter as the results query, and
     * flagUrl, eventDate and eventType are used only in the header.
     */
    private String flagUrl;
    private Long eventDate;
    private String eventType;
    private String champName;
    private String eventShortName;
    private String sessionShortName;
    private String resultsEventName;

    /**
     * Each value is stored under a key that a(Bundle) reads with the same spelling; a mismatch
     * would yield null for the strings and 0 for the date.
     */
    public static ResultsFragment newInstance(
            String flagUrl,
            String eventType,
            String champName,
            String eventShortName,
            String sessionShortName,
            Long eventDate,
            String resultsEventName
    ) {

        ResultsFragment fragment = new ResultsFragment();
        Bundle args = new Bundle();

        args.putString("flag_url", flagUrl);
        args.putString("event_type", eventType);
        args.putString("champ_name", champName);
        args.putString("event_short_name", eventShortName);
        args.putString("session_short_name", sessionShortName);
        // putLong takes a primitive, so eventDate is unboxed here and must not be null.
        args.putLong("event_date", eventDate);
        args.putString("results_event_name", resultsEventName);

        fragment.g(args);

        return fragment;
    }

    @OnClick(R.id.fb_back)
    public void onClickFabBack() {
        // Acts only while fb_back exists in the view from x() and is visible, and then calls
        // onBackPressed on the activity from m().
        if (x().findViewById(R.id.fb_back)!=null
                &&
                x().findViewById(R.id.fb_back).getVisibility()==View.VISIBLE) {
            m().onBackPressed();
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // The keys match those written by newInstance; getLong defaults to 0, so a missing
        // event_date gives a date of 0.
        Bundle args = j();
        flagUrl = args.getString("flag_url");
        eventType = args.getString("event_type");
        eventDate = args.getLong("event_date");
        champName = args.getString("champ_name");
        eventShortName = args.getString("event_short_name");
        sessionShortName = args.getString("session_short_name");
        resultsEventName = args.getString("results_event_name");
    }

    @Override
    public void showLoading() {
        // INVISIBLE rather than GONE keeps the content's space in the layout while the progress
        // view shows.
        content.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Skips all view updates when x() returns null.
        if (x() == null) {
            return;
        }

        content.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showEvent(SessionResultsModel event) {
        if (x() == null) {
            return;
        }
        // The flag image is loaded from flagUrl taken from the arguments, not from the event
        // model.
        ImageLoader.loadImage(getContext(), imCircuitFlag, flagUrl);
        tvEventDay.setText(DateFormatter.formatDay(eventDate));
        tvEventMonth.setText(DateFormatter.formatMonth(eventDate));
        tvEventName.setText(event.getEventName());
        tvEventType.setText(eventType);
        // For the RAC session the title gets the results_race_results_label string appended, and
        // other sessions get the model's getSessionSuffix(); the title is changed on the model
        // itself and then displayed.
        if (event.getSessionShortName().equals("RAC")) {
            event.setTitle(event.getTitle() + getContext().getResources().getString(R.string.results_race_results_label));
        } else {
            event.setTitle(event.getTitle() + event.getSessionSuffix());
        }
        tvResultsTitle.setText(event.getTitle());
        tvResultsTitle.setBackgroundColor(getTitleColor(event));
        adapter.setItems(event.getResults());
    }

    /**
     * Uses the same RAC test as showEvent: calendar_red for that session and calendar_mid_grey for
     * all others.
     */
    private int getTitleColor(SessionResultsModel event) {
        if (event.getSessionShortName().equals("RAC")) {
            return android.support.v4.a.a.b_2.b(getContext().getResources(),
                    R.color.calendar_red, null);
        } else {
            return android.support.v4.a.a.b_2.b(getContext().getResources(),
                    R.color.calendar_mid_grey, null);
        }
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // Order matters: injection must fill the presenter and adapter before initRecycler sets
        // the adapter and loadResults uses the presenter.
        injectPresenter();
        initRecycler();
        loadResults();
    }

    private void injectPresenter() {
        getComponent(RidersPageComponent.class).inject(this);
    }

    private void initRecycler() {
        ResultsDividerDecoration resultsDividerDecoration;
        resultsDividerDecoration = new ResultsDividerDecoration(riderResultsRecycleView.getContext(), 1);
        riderResultsRecycleView.a(resultsDividerDecoration);
        riderResultsRecycleView.setAdapter(adapter);
    }

    private void loadResults() {
        presenter.setView(this);
        // The view is set first so that the presenter's callbacks have a target; results are
        // requested by championship, event and session short names plus the results event name.
        presenter.loadResults(champName, eventShortName, sessionShortName,resultsEventName);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar_results;
    }

}
