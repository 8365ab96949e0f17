/*
 * Recycler row holder for an event summary: after binding, taps on the date, country or root view
 * all call onClickEventSummaryRow, which forwards to the listener given through setListener, if
 * any.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

/**
 * ViewHolder for the event summary items.
 */
public class EventSummaryViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.tv_eventsummary_date)
	TextView tvDate;
	@Bind(R.id.tv_eventsummary_country)
	TextView tvCountry;
	@Bind(R.id.root_eventsummary_item)
	View rootView;
	@Bind(R.id.evendet_summary_test_flag)
	TextView tvTestFlag;
	/**
	 * Null until setListener is called; taps before then are ignored.
	 */
	private ClickableItem.ItemClickListener listener;

	public EventSummaryViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void setListener(ClickableItem.ItemClickListener listener){
		this.listener = listener;
	}

	/**
	 * One handler serves all three ids, so a tap anywhere on the row gives the same result.
	 */
	@OnClick({R.id.tv_eventsummary_date, R.id.tv_eventsummary_country, R.id.root_eventsummary_item})
	public void onClickEventSummaryRow() {
		if (listener!=null)
			listener.onItemClicked(e());
	}

	public View getRootView() {
		return rootView;
	}

	public TextView getCountry() {
		return tvCountry;
	}

	public TextView getDate() {
		return tvDate;
	}

	public TextView getTestFlag() {
		return tvTestFlag;
	}
}
