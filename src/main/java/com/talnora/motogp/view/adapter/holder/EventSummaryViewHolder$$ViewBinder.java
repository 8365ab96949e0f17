/*
 * Binds an EventSummaryViewHolder: it stores the row root, country and date views and makes all
 * three call onClickEventSummaryRow, then stores the test flag text without a listener. unbind
 * clears the four fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

public class EventSummaryViewHolder$$ViewBinder<T extends EventSummaryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root and its two text views each get their own debounced listener, so a tap on any of
    // them reaches the same holder method.
    view = finder.findRequiredView(source, R.id.root_eventsummary_item, "field 'rootView' and method 'onClickEventSummaryRow'");
    target.rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEventSummaryRow();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_eventsummary_country, "field 'tvCountry' and method 'onClickEventSummaryRow'");
    target.tvCountry = finder.castView(view, R.id.tv_eventsummary_country, "field 'tvCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEventSummaryRow();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_eventsummary_date, "field 'tvDate' and method 'onClickEventSummaryRow'");
    target.tvDate = finder.castView(view, R.id.tv_eventsummary_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEventSummaryRow();
      }
    });
    // The test flag is required and display-only, cast to its field's TextView type.
    target.tvTestFlag = finder.castView((View) finder.findRequiredView(source, R.id.evendet_summary_test_flag, "field 'tvTestFlag'"), R.id.evendet_summary_test_flag, "field 'tvTestFlag'");
  }

  @Override
  public void unbind(T target) {
    target.rootView = null;
    target.tvCountry = null;
    target.tvDate = null;
    target.tvTestFlag = null;
  }
}
