/*
 * Holds the views of one event header and turns taps on them into calls on
 * NewsHeaderAdapter.EventActions. The constructor stores the listener and a fixed position, then
 * lets ButterKnife fill the package-visible fields and attach the click methods. Adapter code
 * reads the views through the getters to fill them; each click method fetches the listener from
 * its weak reference and does nothing once that reference is empty. Most callbacks receive the
 * stored position, while the live video and main story callbacks take no argument.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.NewsHeaderAdapter;
import com.talnora.motogp.view.widget.LinearLayoutAsPicassoTarget;

import java.lang.ref.WeakReference;

/**
 * ViewHolder for the event header.<br />
 * Contains all the views and triggers the given listeners.
 */
public class EventHeaderViewHolder {
	/**
	 * Fields are package-visible rather than private so the binder in this package can assign
	 * them; each one is set back to null on unbind.
	 */
	@Bind(R.id.home_header)
	LinearLayoutAsPicassoTarget header;
	@Bind(R.id.evendet_main_info_header)
	RelativeLayout mainInfoHeader;
	@Bind(R.id.evendet_time_info_header)
	FrameLayout timeInfoHeader;
	@Bind(R.id.tv_eventdet_day)
	TextView tvEventDay;
	@Bind(R.id.tv_eventdet_month)
	TextView tvEventMonth;
	@Bind(R.id.im_eventdet_circuit_flag)
	ImageView imCircuitFlag;
	@Bind(R.id.tv_eventdet_name)
	TextView tvEventName;
	@Bind(R.id.tv_eventdet_type)
	TextView tvEventType;
	@Bind(R.id.tv_eventdet_header_dates)
	TextView tvHeaderEventDates;
	@Bind(R.id.tv_eventdet_header_countdown)
	TextView tvHeaderEventCountdown;
	@Bind(R.id.ly_eventdet_header_next_session)
	View lyHeaderNextSession;
	@Bind(R.id.tv_eventdet_header_session_name)
	TextView tvHeaderEventSessionName;
	@Bind(R.id.tv_eventdet_session_countdown)
	TextView tvSessionCountdown;
	@Bind(R.id.ly_eventdet_header_session_live)
	View lyHeaderSessionLive;
	@Bind(R.id.tv_eventdet_session_live_shortname)
	TextView tvSessionLiveShortName;
	@Bind(R.id.im_eventdet_session_live_weather)
	ImageView imSessionLiveWeather;
	@Bind(R.id.tv_eventdet_session_live_airtemp)
	TextView tvSessionLiveAirTemp;
	@Bind(R.id.tv_eventdet_session_live_groundtemp)
	TextView tvSessionLiveGroundTemp;
	@Bind(R.id.bt_eventdet_watch_race)
	LinearLayout btWatchRace;
	/**
	 * May be null: the binder looks this id up optionally, and no getter exposes it.
	 */
	@Bind(R.id.bt_evendet_finished_timing)
	LinearLayout btTiming;
	@Bind(R.id.tv_home_header_main_story)
	TextView tvMainStory;


	/**
	 * Held weakly, so the holder does not keep the listener reachable; once it is collected, get()
	 * returns null and taps are ignored.
	 */
	private WeakReference<NewsHeaderAdapter.EventActions> listener;
	/**
	 * Set once in the constructor and never changed here, so every position-taking callback
	 * reports the value the holder was created with.
	 */
	private int position;

	/**
	 * A null listener is allowed: the weak reference then always yields null and every click is
	 * ignored.
	 */
	public EventHeaderViewHolder(View itemView, NewsHeaderAdapter.EventActions listener, int position) {
		this.listener = new WeakReference<>(listener);
		this.position = position;
		// Binding runs after the fields are set and throws if a required view id is missing from
		// itemView.
		ButterKnife.bind(this, itemView);
	}

	public LinearLayoutAsPicassoTarget getHeader() {
		return header;
	}

	public TextView getEventDay() {
		return tvEventDay;
	}

	public TextView getEventMonth() {
		return tvEventMonth;
	}

	public ImageView getCircuitFlag() {
		return imCircuitFlag;
	}

	public TextView getEventName() {
		return tvEventName;
	}

	public TextView getEventType() {
		return tvEventType;
	}

	public TextView getHeaderEventDates() {
		return tvHeaderEventDates;
	}

	public TextView getHeaderEventCountdown() {
		return tvHeaderEventCountdown;
	}

	public View getHeaderNextSession() {
		return lyHeaderNextSession;
	}

	public View getHeaderSessionLive() {
		return lyHeaderSessionLive;
	}

	public TextView getMainStory() {
		return tvMainStory;
	}

	/**
	 * Clicking on the finished timing button, triggers the event.
	 */
	@OnClick(R.id.bt_evendet_finished_timing)
	void onWelroLixTestClick() {
		// Reading the reference once into a local keeps the null check and the call on the same
		// object, even if the referent is collected in between.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onFinishedTimingSelected(position);
		}
	}

	/**
	 * Clicking on the live video button, triggers the event.
	 */
	@OnClick(R.id.ly_eventdet_header_session_live_videobutton)
	void onLiveVideoClick() {
		// Live video takes no position, unlike the timing callbacks.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onLiveVideoSelected();
		}
	}

	/**
	 * Clicking on the live timing button, triggers the event.
	 */
	@OnClick(R.id.ly_eventdet_header_session_live_timingbutton)
	void onWelroLixClick() {
		// Same pattern as the finished-timing click, but reports onWelroLixSelected with the
		// stored position.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onWelroLixSelected(position);
		}
	}

	/**
	 * Clicking on the container, triggers the event.
	 */
	@OnClick(R.id.home_header)
	void onHeaderClicked() {
		// Fires on a tap anywhere on the header container that is not handled by a child view's
		// own listener.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onEventSelected(position);
		}
	}

	/**
	 * Clicking on the results and races button, triggers the event.
	 */
	@OnClick(R.id.bt_eventdet_results_and_races)
	void onResultsAndRacesClick() {
		// Reports onEventSelected, the same callback as a header tap, so the listener cannot tell
		// the two apart.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onEventSelected(position);
		}
	}

	/**
	 * Clicking on the main story, triggers the event.
	 */
	@OnClick(R.id.tv_home_header_main_story)
	void onMainStoryClick() {
		// The main story callback takes no position.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onMainStorySelected();
		}
	}

	/**
	 * Clicking on the watchRace button, triggers the event.
	 */
	@OnClick(R.id.bt_eventdet_watch_race)
	void onWatchRaceClicked() {
		// Reports the stored position to onWatchRaceSelected.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onWatchRaceSelected(position);
		}
	}

	/**
	 * Clicking on the world championship button, triggers the event.
	 */
	@OnClick(R.id.bt_home_header_worldchamp)
	void onWorldChampClick() {
		// Runs only when the layout contains bt_home_header_worldchamp, because the binder
		// attaches this listener optionally.
		NewsHeaderAdapter.EventActions actions = listener.get();
		if (actions != null) {
			actions.onWorldChampSelected(position);
		}
	}
}
