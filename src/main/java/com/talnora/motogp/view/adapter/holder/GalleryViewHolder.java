/*
 * Recycler row holder for a gallery block, exposing a nested RecyclerView and two text views
 * through getters, with taps on the view-gallery text forwarded to an optional listener.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.gallery)
	RecyclerView rvGalleries;
	@Bind(R.id.videoGallerySubTypeText)
	TextView gallerySubtypeText;
	@Bind(R.id.videoGalleryViewGallery)
	TextView viewGallery;

	/**
	 * Null until setListener is called; a tap before then does nothing.
	 */
	private ClickableItem.ItemClickListener listener;


	public GalleryViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		// Attached after bind because viewGallery is assigned only there; the listener field is
		// read at tap time, so setListener may be called later. Unlike the binders' listeners,
		// this one has no debouncing.
		viewGallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClicked(e());
				}
			}
		});
	}

	public RecyclerView getGalleries() {
		return rvGalleries;
	}

	public TextView getGallerySubtypeText() {
		return gallerySubtypeText;
	}

	public TextView getViewGallery() {
		return viewGallery;
	}

	public void setListener(ClickableItem.ItemClickListener listener) {
		this.listener = listener;
	}
}
