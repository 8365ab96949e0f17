/*
 * Shows the event calendar in a RecyclerView backed by an injected EventsAdapter2, with an
 * injected CalendarPresenter driving it. onFragmentReady injects dependencies, then sets up the
 * list, then starts the presenter, and that order matters because the adapter and presenter are
 * null until injection. The presenter reports back through the CalendarView methods: loading
 * state, event lists and scroll requests. Adapter click callbacks arrive through
 * EventClickListener and go either to the presenter or to Navigator.
 */
package com.talnora.motogp.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.components.ResultsComponent;
import com.talnora.motogp.model.EventListModel;
import com.talnora.motogp.model.EventModel;
import com.talnora.motogp.model.EventSummary;
import com.talnora.motogp.model.EventSummaryModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.CalendarPresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.CalendarView;
import com.talnora.motogp.view.adapter.EventsAdapter2;
import com.talnora.motogp.view.menu.MenuHost;

import java.util.List;

import javax.inject.Inject;

/**
 * Calendar page, displaying GP events details.
 */
public class CalendarFragment extends LiveDataFragment implements EventsAdapter2.EventClickListener, CalendarView {

    @Bind(R.id.videos)
    RecyclerView recyclerView;
    /**
     * The view fields are set by the generated binder and set back to null on unbind, so code that
     * may run late checks progress and content for null first.
     */
    @Bind(R.id.progress_bar)
    View progress;
    @Bind(R.id.calendar_content)
    View content;

    /**
     * The presenter and the adapter stay null until injectDependencies runs.
     */
    @Inject
    CalendarPresenter presenter;

    @Inject
    EventsAdapter2 adapter;


    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    protected void onFragmentReady(Bundle savedInstanceState) {
        // This must run first: setupRecyclerView reads the injected adapter and loadEvents reads
        // the injected presenter.
        injectDependencies();

        setupRecyclerView();

        loadEvents();
    }

    private void setupRecyclerView() {
        // Tablets show the events in a three-column grid
        if (DeviceUtils.isTablet(getActivity())) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.calendar_light_grey));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // The adapter is attached and this fragment is registered as its click listener, so event
        // taps come back to the EventClickListener methods below.
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void injectDependencies() {
        getComponent(ResultsComponent.class).inject(this);
    }

    private void loadEvents() {
        // Attaches this fragment as the presenter's view before starting it.
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Shows the spinner for 1000 ms and then hides it. The runnable checks again because unbind
     * may have nulled progress before the delay ran out.
     */
    private void showProgressThenHide() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
            progress.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void showLoading() {
        if (content != null) {
            // INVISIBLE keeps the content's layout space while the spinner shows, where GONE would
            // collapse it.
            content.setVisibility(View.INVISIBLE);
        }
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventsLoaded(EventListModel eventListModel) {
        // Passes the loaded event list to the adapter, which keeps it; openEventDetail later reads
        // it back from there.
        adapter.setEvents(eventListModel.getEvents());
    }

    @Override
    public void onPositionSelected(int pos) {
        ((PositionListener) getActivity()).onSelectPosition(pos);
    }

    @Override
    public void openEventDetail(EventModel eventModel, int pos) {
        showProgressThenHide();

        // Every event now in the adapter is converted, so the detail screen gets the whole list
        // along with the index of the tapped event.
        List<EventSummaryModel> eventSummaryModels = presenter.toEventSummaryModels(adapter.getEvents());
        Navigator.navigateToEventDetail(getActivity(), eventModel.getId(), eventSummaryModels, pos);
    }

    /**
     * Contract that the hosting activity implements so onPositionSelected can forward a position
     * to it.
     */
    public interface PositionListener {
        public void onSelectPosition(int pos);
    }

    @OnClick(R.id.fb_menu)
    public void onMenuButtonClicked() {
        // The menu opens only when the button exists and is VISIBLE. The activity is cast to
        // MenuHost without a check.
        if (getView().findViewById(R.id.fb_menu) != null && getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            ((MenuHost) getActivity()).openMenu();
        }
    }

    @Override
    public void onEventInfoClicked(EventModel eventModel) {
        Navigator.navigateToEventInfo(getActivity());
    }

    @Override
    public void onTrackClicked(EventModel eventModel) {
        EventSummary eventSummary = presenter.getEventSummary(eventModel);
        Navigator.navigateToFragment(getActivity(), TrackFragment.newInstance(eventSummary));
    }

    @Override
    public void onLinkClicked(EventModel eventModel) {
        Navigator.openLink(getActivity(), eventModel.getLink());
    }

    @Override
    public void onBuyTicketsClicked(EventModel eventModel) {
        Toast.makeText(getActivity(), "buy tickets clicked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void scrollToPosition(int position) {
        // A position of -1 means nothing to scroll to, so the list stays where it is.
        if (position != -1) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * Public entry point, not part of CalendarView, that passes a selected index straight to the
     * presenter.
     */
    public void selectEventIndex(int position) {
        presenter.selectEvent(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }
}
