/*
 * Binds each view field of EventDetailFragment from its inflated layout, hooks four click
 * handlers, and clears the same fields again in unbind. In bind, each field is found by resource
 * id through the ButterKnife Finder. Where the field type is narrower than View, the view is then
 * cast to that type. The quoted string passed along is only the description used in the error when
 * a view is absent or has the wrong type. The field types and ids here must match the @Bind and
 * @OnClick annotations in the fragment, since both describe the same binding.
 */
package com.talnora.motogp.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.widget.LinearLayoutAsPicassoTarget;

/**
 * The type parameter lets one binder serve EventDetailFragment and any subclass. The target fields
 * have no access modifier, so they are package-private, which is why this class must live in the
 * fragment's package.
 */
public class EventDetailFragment$$ViewBinder<T extends EventDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // content, progress and the other fields declared as plain View need no cast, so the found
    // view is assigned directly.
    view = finder.findRequiredView(source, R.id.ly_eventdet_content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.eventdet_header, "field 'header'");
    target.header = finder.castView(view, R.id.eventdet_header, "field 'header'");
    // Day and month are the only optional lookups. When the layout lacks one, the finder returns
    // null, and casting null succeeds in Java, so that fragment field simply stays null.
    view = finder.findOptionalView(source, R.id.tv_eventdet_day, null);
    target.tvEventDay = finder.castView(view, R.id.tv_eventdet_day, "field 'tvEventDay'");
    view = finder.findOptionalView(source, R.id.tv_eventdet_month, null);
    target.tvEventMonth = finder.castView(view, R.id.tv_eventdet_month, "field 'tvEventMonth'");
    view = finder.findRequiredView(source, R.id.im_eventdet_circuit_flag, "field 'imCircuitFlag'");
    target.imCircuitFlag = finder.castView(view, R.id.im_eventdet_circuit_flag, "field 'imCircuitFlag'");
    view = finder.findRequiredView(source, R.id.tv_eventdet_name, "field 'tvEventName'");
    target.tvEventName = finder.castView(view, R.id.tv_eventdet_name, "field 'tvEventName'");
    view = finder.findRequiredView(source, R.id.tv_eventdet_type, "field 'tvEventType'");
    target.tvEventType = finder.castView(view, R.id.tv_eventdet_type, "field 'tvEventType'");
    view = finder.findRequiredView(source, R.id.tabs_eventdet, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs_eventdet, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    target.progress = view;
    view = finder.findRequiredView(source, R.id.tv_eventdet_header_dates, "field 'tvHeaderEventDates'");
    target.tvHeaderEventDates = finder.castView(view, R.id.tv_eventdet_header_dates, "field 'tvHeaderEventDates'");
    view = finder.findRequiredView(source, R.id.tv_eventdet_header_countdown, "field 'tvHeaderEventCountdown'");
    target.tvHeaderEventCountdown = finder.castView(view, R.id.tv_eventdet_header_countdown, "field 'tvHeaderEventCountdown'");
    view = finder.findRequiredView(source, R.id.ly_eventdet_header_next_session, "field 'lyHeaderNextSession'");
    target.lyHeaderNextSession = view;
    view = finder.findRequiredView(source, R.id.tv_eventdet_header_session_name, "field 'tvHeaderEventSessionName'");
    target.tvHeaderEventSessionName = finder.castView(view, R.id.tv_eventdet_header_session_name, "field 'tvHeaderEventSessionName'");
    view = finder.findRequiredView(source, R.id.tv_eventdet_session_countdown, "field 'tvSessionCountdown'");
    target.tvSessionCountdown = finder.castView(view, R.id.tv_eventdet_session_countdown, "field 'tvSessionCountdown'");
    view = finder.findRequiredView(source, R.id.ly_eventdet_header_session_live, "field 'lyHeaderSessionLive'");
    target.lyHeaderSessionLive = view;
    view = finder.findRequiredView(source, R.id.tv_eventdet_session_live_shortname, "field 'tvSessionLiveShortname'");
    target.tvSessionLiveShortname = finder.castView(view, R.id.tv_eventdet_session_live_shortname, "field 'tvSessionLiveShortname'");
    view = finder.findRequiredView(source, R.id.ly_eventdet_session_live_weather, "field 'lyEventdetSessionLiveWeather'");
    target.lyEventdetSessionLiveWeather = view;
    view = finder.findRequiredView(source, R.id.im_eventdet_session_live_weather, "field 'imSessionLiveWeather'");
    target.imSessionLiveWeather = finder.castView(view, R.id.im_eventdet_session_live_weather, "field 'imSessionLiveWeather'");
    view = finder.findRequiredView(source, R.id.tv_eventdet_session_live_airtemp, "field 'tvSessionLiveAirTemp'");
    target.tvSessionLiveAirTemp = finder.castView(view, R.id.tv_eventdet_session_live_airtemp, "field 'tvSessionLiveAirTemp'");
    view = finder.findRequiredView(source, R.id.tv_eventdet_session_live_groundtemp, "field 'tvSessionLiveGroundTemp'");
    target.tvSessionLiveGroundTemp = finder.castView(view, R.id.tv_eventdet_session_live_groundtemp, "field 'tvSessionLiveGroundTemp'");
    view = finder.findRequiredView(source, R.id.ly_evendet_finished_buttons, "field 'lyFinishedButtons'");
    target.lyFinishedButtons = view;
    view = finder.findRequiredView(source, R.id.ly_evendet_finished_buttons_watch_race, "field 'lyFinishedButtonsWatchRace'");
    target.lyFinishedButtonsWatchRace = finder.castView(view, R.id.ly_evendet_finished_buttons_watch_race, "field 'lyFinishedButtonsWatchRace'");
    view = finder.findRequiredView(source, R.id.ly_evendet_finished_buttons_test, "field 'lyFinishedButtonsTest'");
    target.lyFinishedButtonsTest = view;
    view = finder.findRequiredView(source, R.id.finished_textview, "field 'finished_textview'");
    target.finished_textview = finder.castView(view, R.id.finished_textview, "field 'finished_textview'");
    view = finder.findRequiredView(source, R.id.bt_evendet_finished_timing, "field 'btFinishedTiming'");
    target.btFinishedTiming = view;
    view = finder.findRequiredView(source, R.id.bt_eventdet_results_and_races, "field 'btResultsAndRaces'");
    target.btResultsAndRaces = finder.castView(view, R.id.bt_eventdet_results_and_races, "field 'btResultsAndRaces'");
    // The description names both the field and the click method, so a missing view reports that
    // both bindings failed together.
    view = finder.findRequiredView(source, R.id.bt_eventdet_watch_race, "field 'btWatchRace' and method 'onClickWatchRace'");
    target.btWatchRace = finder.castView(view, R.id.bt_eventdet_watch_race, "field 'btWatchRace'");
    // The listener is set on the found view and calls back into the fragment.
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a quick double tap reaches onClickWatchRace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWatchRace();
      }
    });
    // Same pattern for the world-champion button: the field is cast to Button and the click is
    // forwarded to onWorldChampClick.
    view = finder.findRequiredView(source, R.id.bt_home_header_worldchamp, "field 'btWorldchamp' and method 'onWorldChampClick'");
    target.btWorldchamp = finder.castView(view, R.id.bt_home_header_worldchamp, "field 'btWorldchamp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWorldChampClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_eventdet_schedule, "field 'lySchedule'");
    target.lySchedule = view;
    view = finder.findRequiredView(source, R.id.tabs_eventdet_schedule, "field 'tabLayoutSchedule'");
    target.tabLayoutSchedule = finder.castView(view, R.id.tabs_eventdet_schedule, "field 'tabLayoutSchedule'");
    view = finder.findRequiredView(source, R.id.tv_eventdet_schedule_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_eventdet_schedule_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.rg_eventdet_schedule_time, "field 'rgTime'");
    target.rgTime = finder.castView(view, R.id.rg_eventdet_schedule_time, "field 'rgTime'");
    // The two radio buttons get click listeners rather than a change listener on the group. Only
    // user taps reach onRaceTimeClick and onLocalTimeClick, so the fragment's own rgTime.check
    // calls in applyTimeMode do not loop back into selectTimeMode.
    view = finder.findRequiredView(source, R.id.rb_eventdet_schedule_racelt, "field 'rbRaceLt' and method 'onRaceTimeClick'");
    target.rbRaceLt = finder.castView(view, R.id.rb_eventdet_schedule_racelt, "field 'rbRaceLt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRaceTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_eventdet_schedule_yourlt, "field 'rbYourLt' and method 'onLocalTimeClick'");
    target.rbYourLt = finder.castView(view, R.id.rb_eventdet_schedule_yourlt, "field 'rbYourLt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLocalTimeClick();
      }
    });
    // The list and both web views are cast to their concrete types because the fragment calls
    // RecyclerView- and WebView-specific methods on them.
    view = finder.findRequiredView(source, R.id.list_sessions, "field 'sessionsList'");
    target.sessionsList = finder.castView(view, R.id.list_sessions, "field 'sessionsList'");
    view = finder.findRequiredView(source, R.id.wv_eventdet_track_data, "field 'wvTrackData'");
    target.wvTrackData = finder.castView(view, R.id.wv_eventdet_track_data, "field 'wvTrackData'");
    view = finder.findRequiredView(source, R.id.wv_eventdet_guide, "field 'wvGuide'");
    target.wvGuide = finder.castView(view, R.id.wv_eventdet_guide, "field 'wvGuide'");
  }

  /**
   * Sets every field that bind assigned back to null, so the fragment no longer holds the view
   * hierarchy. Any fragment code that runs afterwards, such as a countdown tick still queued on
   * its Handler, sees null fields, which is why the countdowns and the loading methods null-check
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.content = null;
    target.header = null;
    target.tvEventDay = null;
    target.tvEventMonth = null;
    target.imCircuitFlag = null;
    target.tvEventName = null;
    target.tvEventType = null;
    target.tabLayout = null;
    target.progress = null;
    target.tvHeaderEventDates = null;
    target.tvHeaderEventCountdown = null;
    target.lyHeaderNextSession = null;
    target.tvHeaderEventSessionName = null;
    target.tvSessionCountdown = null;
    target.lyHeaderSessionLive = null;
    target.tvSessionLiveShortname = null;
    target.lyEventdetSessionLiveWeather = null;
    target.imSessionLiveWeather = null;
    target.tvSessionLiveAirTemp = null;
    target.tvSessionLiveGroundTemp = null;
    target.lyFinishedButtons = null;
    target.lyFinishedButtonsWatchRace = null;
    target.lyFinishedButtonsTest = null;
    target.finished_textview = null;
    target.btFinishedTiming = null;
    target.btResultsAndRaces = null;
    target.btWatchRace = null;
    target.btWorldchamp = null;
    target.lySchedule = null;
    target.tabLayoutSchedule = null;
    target.tvDay = null;
    target.rgTime = null;
    target.rbRaceLt = null;
    target.rbYourLt = null;
    target.sessionsList = null;
    target.wvTrackData = null;
    target.wvGuide = null;
  }
}
