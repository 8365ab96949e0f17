/*
 * Wires an EventHeaderViewHolder to its layout: bind looks up each view by id in the source,
 * stores it in the matching holder field and hooks click listeners that call the holder's click
 * methods, while unbind nulls those fields again. Required ids make binding fail when absent,
 * whereas the finished-timing, results-and-races and world-championship buttons are looked up
 * optionally and get a listener only when present. Every listener is a DebouncingOnClickListener,
 * so a second tap that arrives before it re-enables clicks is dropped instead of calling the
 * holder twice.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

/**
 * The bound type T may be EventHeaderViewHolder or any subclass; the fields and click methods it
 * touches are package-visible members of that class, which this binder can reach from the same
 * package.
 */
public class EventHeaderViewHolder$$ViewBinder<T extends EventHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup that also needs a listener; views bound without a click handler are
    // found and cast inline instead.
    View view;
    // findRequiredView throws with this description if home_header is missing from the source, so
    // a layout without it cannot be bound at all.
    view = finder.findRequiredView(source, R.id.home_header, "field 'header' and method 'onHeaderClicked'");
    // castView casts to the field's type, LinearLayoutAsPicassoTarget, taken from the assignment;
    // a layout that uses another widget class for this id fails here.
    target.header = finder.castView(view, R.id.home_header, "field 'header'");
    // A header tap goes through the holder's onHeaderClicked, which reports the holder's stored
    // position to its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClicked();
      }
    });
    // Display-only views: each one is required and cast to its field's type, with no listener
    // attached.
    target.mainInfoHeader = finder.castView((View) finder.findRequiredView(source, R.id.evendet_main_info_header, "field 'mainInfoHeader'"), R.id.evendet_main_info_header, "field 'mainInfoHeader'");
    target.timeInfoHeader = finder.castView((View) finder.findRequiredView(source, R.id.evendet_time_info_header, "field 'timeInfoHeader'"), R.id.evendet_time_info_header, "field 'timeInfoHeader'");
    target.tvEventDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_day, "field 'tvEventDay'"), R.id.tv_eventdet_day, "field 'tvEventDay'");
    target.tvEventMonth = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_month, "field 'tvEventMonth'"), R.id.tv_eventdet_month, "field 'tvEventMonth'");
    target.imCircuitFlag = finder.castView((View) finder.findRequiredView(source, R.id.im_eventdet_circuit_flag, "field 'imCircuitFlag'"), R.id.im_eventdet_circuit_flag, "field 'imCircuitFlag'");
    target.tvEventName = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_name, "field 'tvEventName'"), R.id.tv_eventdet_name, "field 'tvEventName'");
    target.tvEventType = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_type, "field 'tvEventType'"), R.id.tv_eventdet_type, "field 'tvEventType'");
    target.tvHeaderEventDates = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_header_dates, "field 'tvHeaderEventDates'"), R.id.tv_eventdet_header_dates, "field 'tvHeaderEventDates'");
    target.tvHeaderEventCountdown = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_header_countdown, "field 'tvHeaderEventCountdown'"), R.id.tv_eventdet_header_countdown, "field 'tvHeaderEventCountdown'");
    // The next-session container is typed as plain View, so the lookup result is stored directly
    // without castView.
    target.lyHeaderNextSession = (View) finder.findRequiredView(source, R.id.ly_eventdet_header_next_session, "field 'lyHeaderNextSession'");
    target.tvHeaderEventSessionName = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_header_session_name, "field 'tvHeaderEventSessionName'"), R.id.tv_eventdet_header_session_name, "field 'tvHeaderEventSessionName'");
    target.tvSessionCountdown = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_session_countdown, "field 'tvSessionCountdown'"), R.id.tv_eventdet_session_countdown, "field 'tvSessionCountdown'");
    // Same as the next-session container: a plain View field, required, with no listener.
    target.lyHeaderSessionLive = (View) finder.findRequiredView(source, R.id.ly_eventdet_header_session_live, "field 'lyHeaderSessionLive'");
    target.tvSessionLiveShortName = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_session_live_shortname, "field 'tvSessionLiveShortName'"), R.id.tv_eventdet_session_live_shortname, "field 'tvSessionLiveShortName'");
    target.imSessionLiveWeather = finder.castView((View) finder.findRequiredView(source, R.id.im_eventdet_session_live_weather, "field 'imSessionLiveWeather'"), R.id.im_eventdet_session_live_weather, "field 'imSessionLiveWeather'");
    target.tvSessionLiveAirTemp = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_session_live_airtemp, "field 'tvSessionLiveAirTemp'"), R.id.tv_eventdet_session_live_airtemp, "field 'tvSessionLiveAirTemp'");
    target.tvSessionLiveGroundTemp = finder.castView((View) finder.findRequiredView(source, R.id.tv_eventdet_session_live_groundtemp, "field 'tvSessionLiveGroundTemp'"), R.id.tv_eventdet_session_live_groundtemp, "field 'tvSessionLiveGroundTemp'");
    // The watch-race button is both stored and clickable, so one lookup serves the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.bt_eventdet_watch_race, "field 'btWatchRace' and method 'onWatchRaceClicked'");
    target.btWatchRace = finder.castView(view, R.id.bt_eventdet_watch_race, "field 'btWatchRace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchRaceClicked();
      }
    });
    // Optional lookup: a layout without bt_evendet_finished_timing yields null, and btTiming then
    // holds null instead of binding failing.
    view = finder.findOptionalView(source, R.id.bt_evendet_finished_timing, null);
    target.btTiming = finder.castView(view, R.id.bt_evendet_finished_timing, "field 'btTiming'");
    // The listener is attached only when the optional view exists, so the null from the lookup is
    // never dereferenced.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWelroLixTestClick();
        }
      });
    }
    // The main story text is required, stored in tvMainStory and made clickable through
    // onMainStoryClick.
    view = finder.findRequiredView(source, R.id.tv_home_header_main_story, "field 'tvMainStory' and method 'onMainStoryClick'");
    target.tvMainStory = finder.castView(view, R.id.tv_home_header_main_story, "field 'tvMainStory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainStoryClick();
      }
    });
    // The live video and live timing buttons get listeners but no fields, so the holder cannot
    // reach them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ly_eventdet_header_session_live_videobutton, "method 'onLiveVideoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveVideoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_eventdet_header_session_live_timingbutton, "method 'onWelroLixClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelroLixClick();
      }
    });
    // Results-and-races has no field; when present in the layout its tap calls
    // onResultsAndRacesClick.
    view = finder.findOptionalView(source, R.id.bt_eventdet_results_and_races, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onResultsAndRacesClick();
        }
      });
    }
    // The world-championship button is optional as well; a layout without it simply never triggers
    // onWorldChampClick.
    view = finder.findOptionalView(source, R.id.bt_home_header_worldchamp, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWorldChampClick();
        }
      });
    }
  }

  @Override
  public void unbind(T target) {
    target.header = null;
    target.mainInfoHeader = null;
    target.timeInfoHeader = null;
    target.tvEventDay = null;
    target.tvEventMonth = null;
    target.imCircuitFlag = null;
    target.tvEventName = null;
    target.tvEventType = null;
    target.tvHeaderEventDates = null;
    target.tvHeaderEventCountdown = null;
    target.lyHeaderNextSession = null;
    target.tvHeaderEventSessionName = null;
    target.tvSessionCountdown = null;
    target.lyHeaderSessionLive = null;
    target.tvSessionLiveShortName = null;
    target.imSessionLiveWeather = null;
    target.tvSessionLiveAirTemp = null;
    target.tvSessionLiveGroundTemp = null;
    target.btWatchRace = null;
    target.btTiming = null;
    target.tvMainStory = null;
  }
}
