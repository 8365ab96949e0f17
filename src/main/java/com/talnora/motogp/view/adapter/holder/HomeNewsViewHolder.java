/*
 * Recycler row holder for a home news cell: the constructor binds four views, the getters expose
 * them for filling, and a tap on the content area reaches onItemClick, which forwards to the
 * listener given through setListener.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class HomeNewsViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.news_cell_image)
	ImageView newsImage;

	@Bind(R.id.news_cell_type)
	TextView tvNewsType;

	@Bind(R.id.news_cell_date)
	TextView tvDate;

	@Bind(R.id.news_cell_title)
	TextView tvTitle;

	private ItemClickListener listener;

	public HomeNewsViewHolder(View itemView) {
		super(itemView);

		// A failing bind is caught and its stack trace printed, so construction completes either
		// way.
		try {
			ButterKnife.bind(this, itemView);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@OnClick(R.id.news_item_content)
	public void onItemClick() {
		// setListener must have been called before the first tap, since the listener is used here
		// without a null check.
		listener.onItemSelected(e());
	}

	public ImageView getNewsImage() {
		return newsImage;
	}

	public TextView getNewsType() {
		return tvNewsType;
	}

	public TextView getDate() {
		return tvDate;
	}

	public TextView getTitle() {
		return tvTitle;
	}

	public void setListener(ItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Callback that receives an int position; it is the type of this holder's listener.
	 */
	public interface ItemClickListener {
		public void onItemSelected(int position);
	}
}
