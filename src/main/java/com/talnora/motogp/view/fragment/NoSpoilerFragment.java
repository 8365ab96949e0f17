/*
 * Shows a list of seasons, a list of events for the chosen season, a progress bar and a switch
 * that stores whether this screen is the default one. The overridden hooks attach the adapters,
 * start NoSpoilerPresenter and route adapter clicks and switch changes to it. The presenter then
 * drives the screen back through the NoSpoilerView methods to toggle loading, show events and
 * seasons, post messages and open the privacy dialog.
 */
package com.talnora.motogp.view.fragment;

import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.data.util.DeviceUtil;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.NoSpoilerPresenter;
import com.talnora.motogp.di.component.fragment.FragmentComponent;
import com.talnora.motogp.view.NoSpoilerView;
import com.talnora.motogp.view.SeasonListener;
import com.talnora.motogp.view.adapter.EventsAdapter;
import com.talnora.motogp.view.adapter.SeasonsAdapter;
import com.talnora.motogp.view.menu.MenuHost;
import com.talnora.motogp.model.SeasonEvents;
import com.talnora.domain.model.video.VideoEntry;

import java.util.List;

public class NoSpoilerFragment extends BaseFragment2 implements NoSpoilerView {

    @Bind(R.id.videos) RecyclerView rvEvents;
    @Bind(R.id.cl_nospoiler) View coordinatorLayout;
    @Bind(R.id.pb_no_spoiler) ProgressBar progress;
    @Bind(R.id.noSeasonSeasonList) RecyclerView rvSeasons;
    NoSpoilerPresenter presenter;
    @Bind(R.id.ly_no_spoiler_content) View lyContent;
    @Bind(R.id.sw_no_spoiler_screen_as_default) SwitchCompat swScreenAsDefault;

    SeasonsAdapter seasonsAdapter;
    EventsAdapter eventsAdapter;

    public static NoSpoilerFragment newInstance() {
        return new NoSpoilerFragment();
    }

    @OnCheckedChanged(R.id.sw_no_spoiler_screen_as_default)
    public void onSetAsDefaultChanged() {
        // Reading the switch rather than an argument means the presenter always gets the state
        // currently shown.
        boolean isDefault = swScreenAsDefault.isChecked();
        presenter.setScreenAsDefault(isDefault);
    }

    @OnClick(R.id.fb_menu)
    void onFloatingButtonClicked(){
        // getView() is dereferenced, so this only works while the fragment's view exists. A click
        // on a hidden button, or in an activity that is not a MenuHost, does nothing.
        if(getView().findViewById(R.id.fb_menu) != null
                && getView().findViewById(R.id.fb_menu).getVisibility() == View.VISIBLE) {
            FragmentActivity activity = getActivity();
            if (activity instanceof MenuHost) {
                ((MenuHost) activity).onMenuClicked();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_spoiler;
    }

    @Override
    protected void inject() {
        getComponent(FragmentComponent.class).inject(this);
    }

    @Override
    protected void bindViews() {
        rvEvents.setAdapter(eventsAdapter);
        rvSeasons.setAdapter(seasonsAdapter);
        // If the checked listener is already attached and the stored value differs from the
        // switch, setChecked fires onSetAsDefaultChanged, which sends that same value back to the
        // presenter.
        swScreenAsDefault.setChecked(appPreferences.isScreenAsDefault());
    }

    @Override
    protected void startPresenter() {
        presenter.setView(this);
        presenter.initialize();
    }

    @Override
    protected void setListeners() {
        eventsAdapter.setOnEventClickListener(new EventsAdapter.EventClickListener() {
            @Override
            public void onEventClick(VideoEntry video) {
                presenter.onVideoSelected(video);
            }
        });

        seasonsAdapter.setSeasonListener(new SeasonListener() {
            @Override
            public void onSeasonSelected(int seasonYear) {
                presenter.onSeasonSelected(seasonYear);
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void hideLoading() {
        // Both views are null after unbind, so a late presenter callback is ignored instead of
        // crashing.
        if (progress != null && lyContent != null) {
            progress.setVisibility(View.GONE);
            lyContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if (progress != null && lyContent != null) {
            // Only the progress bar is shown; lyContent keeps its current visibility until
            // hideLoading makes it visible.
            progress.setVisibility(View.VISIBLE);
        }
        if (eventsAdapter != null) {
            // The old events are cleared so the previous list is not left on screen while new
            // content loads.
            eventsAdapter.clear();
        }
    }

    @Override
    public void showContent(SeasonEvents seasonEvents) {
        // The presenter keeps the whole SeasonEvents, while the adapter receives only its event
        // list. Unlike showLoading, neither eventsAdapter nor seasonEvents is null-checked here.
        presenter.setSeasonEvents(seasonEvents);
        eventsAdapter.setItems(seasonEvents.getEvents());
    }

    @Override
    public void selectSeason(int season) {
        seasonsAdapter.selectSeason(season);
    }

    @Override
    public void showMessage(int messageRes) {
        // This is null after unbind, so messages that arrive once the view is gone are dropped.
        if (coordinatorLayout != null) {
            Snackbar.make(coordinatorLayout, messageRes, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showPrivacyDialog() {
        // Both links are built once per call from DeviceUtil.getSupportedLanguage and then
        // captured by the listener below.
        String urlPrivacyPolicy = "http://www.racing.example/" + DeviceUtil.getSupportedLanguage() + "/Terms+of+Use/lopdapp#privacy";
        String urlUserData =  "https://secure.racing.example/" + DeviceUtil.getSupportedLanguage() + "/user/LOPD2018/mobile";
        GdprDialogFragment gdprDialogFragment = GdprDialogFragment.newInstance();
        gdprDialogFragment.setListener(new GdprDialogFragment.GdprDialogListener() {
            @Override
            public void onPrivacyPolicyClicked() {
                navigator.openUrl(getContext(), urlPrivacyPolicy);
                // After the policy link opens, a new dialog instance is shown so the choice is
                // offered again. Each call builds its own dialog and listener.
                showPrivacyDialog();
            }

            @Override
            public void onUserDataClicked() {
                navigator.openUrl(getContext(), urlUserData, true,
                        "https://secure.racing.example/" + DeviceUtil.getSupportedLanguage());
            }
        });
        // getActivity() must be non-null, so this only works while the fragment is attached. The
        // tag names this dialog in the fragment manager.
        gdprDialogFragment.show(getActivity().getSupportFragmentManager(), "GDPRDialogFragmentNoSpoiler");
    }

    @Override
    public void setSeasons(List<Integer> seasonsList) {
        seasonsAdapter.setSeasons(seasonsList);
    }
}
