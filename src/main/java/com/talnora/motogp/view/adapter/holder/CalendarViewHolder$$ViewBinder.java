/*
 * Binds a CalendarViewHolder to its calendar row. Every view is required except the event image,
 * which is optional and stays null when missing. Each clickable view gets a
 * DebouncingOnClickListener that calls the matching holder method. The row root and the more-info
 * button both call onClickCalendarRow, while the live video, live timing, VIP village and buy
 * tickets buttons each call their own handler. Layout containers and the separator are stored as
 * plain View without a cast, and unbind nulls all seventeen fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class CalendarViewHolder$$ViewBinder<T extends CalendarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root is both a field and a click target, so it is stored directly as a View and gets its
    // listener straight away.
    view = finder.findRequiredView(source, R.id.calendar_row_root, "field 'root' and method 'onClickCalendarRow'");
    target.root = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCalendarRow();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_event_day, "field 'tvEventDay'");
    target.tvEventDay = finder.castView(view, R.id.tv_event_day, "field 'tvEventDay'");
    view = finder.findRequiredView(source, R.id.tv_event_month, "field 'tvEventMonth'");
    target.tvEventMonth = finder.castView(view, R.id.tv_event_month, "field 'tvEventMonth'");
    view = finder.findRequiredView(source, R.id.im_event_circuit_flag, "field 'imCircuitFlag'");
    target.imCircuitFlag = finder.castView(view, R.id.im_event_circuit_flag, "field 'imCircuitFlag'");
    // Stored without castView because the separator field's type is View.
    view = finder.findRequiredView(source, R.id.separator_day_and_name, "field 'separatorDayAndName'");
    target.separatorDayAndName = view;
    view = finder.findRequiredView(source, R.id.tv_event_name, "field 'tvEventName'");
    target.tvEventName = finder.castView(view, R.id.tv_event_name, "field 'tvEventName'");
    view = finder.findRequiredView(source, R.id.tv_event_type, "field 'tvEventType'");
    target.tvEventType = finder.castView(view, R.id.tv_event_type, "field 'tvEventType'");
    // Optional lookup: imEventImage is left null for layouts without an event image, since
    // castView keeps the null.
    view = finder.findOptionalView(source, R.id.im_event_image, null);
    target.imEventImage = finder.castView(view, R.id.im_event_image, "field 'imEventImage'");
    view = finder.findRequiredView(source, R.id.ly_event_live_actions, "field 'lyLiveActions'");
    target.lyLiveActions = view;
    view = finder.findRequiredView(source, R.id.bt_event_live_video, "field 'btLiveVideo' and method 'onClickLiveVideo'");
    target.btLiveVideo = finder.castView(view, R.id.bt_event_live_video, "field 'btLiveVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLiveVideo();
      }
    });
    // The live timing button binds to the field btWelroLix and calls onClickLiveTimining. These
    // names must match the holder's members exactly as written.
    view = finder.findRequiredView(source, R.id.bt_event_live_timing, "field 'btWelroLix' and method 'onClickLiveTimining'");
    target.btWelroLix = finder.castView(view, R.id.bt_event_live_timing, "field 'btWelroLix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLiveTimining();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_event_tickets_buttons, "field 'lyTicketsButtons'");
    target.lyTicketsButtons = view;
    view = finder.findRequiredView(source, R.id.bt_event_vip_village, "field 'btVipVillage' and method 'onClickVipVillage'");
    target.btVipVillage = finder.castView(view, R.id.bt_event_vip_village, "field 'btVipVillage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickVipVillage();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_event_buy_tickets, "field 'btBuyTickets' and method 'onClickBuyTickets'");
    target.btBuyTickets = finder.castView(view, R.id.bt_event_buy_tickets, "field 'btBuyTickets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBuyTickets();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_event_more_info, "field 'lyMoreInfo'");
    target.lyMoreInfo = view;
    // The more-info button shares onClickCalendarRow with the row root, so it reports a row click
    // rather than an event action.
    view = finder.findRequiredView(source, R.id.bt_event_more_info, "field 'btMoreInfo' and method 'onClickCalendarRow'");
    target.btMoreInfo = finder.castView(view, R.id.bt_event_more_info, "field 'btMoreInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCalendarRow();
      }
    });
    // Although it is looked up last, tv_motoe is still required, so a layout without it fails
    // binding.
    view = finder.findRequiredView(source, R.id.tv_motoe, "field 'tvMotoe'");
    target.tvMotoe = finder.castView(view, R.id.tv_motoe, "field 'tvMotoe'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.root = null;
    target.tvEventDay = null;
    target.tvEventMonth = null;
    target.imCircuitFlag = null;
    target.separatorDayAndName = null;
    target.tvEventName = null;
    target.tvEventType = null;
    target.imEventImage = null;
    target.lyLiveActions = null;
    target.btLiveVideo = null;
    target.btWelroLix = null;
    target.lyTicketsButtons = null;
    target.btVipVillage = null;
    target.btBuyTickets = null;
    target.lyMoreInfo = null;
    target.btMoreInfo = null;
    target.tvMotoe = null;
  }
}
