/*
 * Holds one gallery row and exposes its nested RecyclerView and two texts through getters. Taps on
 * the view-gallery text are reported to the ItemClickListener given at construction.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

public class ShowsGalleriesViewHolder extends RecyclerView.ViewHolder {
    private ItemClickListener listener;
    @Bind(R.id.videoGallerySubTypeText)
    TextView gallerySubtypeText;
    @Bind(R.id.gallery)
    RecyclerView rvGalleries;
    @Bind(R.id.videoGalleryViewGallery)
    TextView viewGallery;

    public ShowsGalleriesViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is fixed for the holder's lifetime; there is no setter to replace it.
        this.listener = listener;
    }

    @OnClick(R.id.videoGalleryViewGallery)
    public void onViewGalleryClicked() {
        // Called without a null check, so the listener passed to the constructor must be non-null;
        // it receives e() as the item position.
        listener.onItemClick(e());
    }

    public RecyclerView getRvGalleries() {
        return rvGalleries;
    }

    public TextView getGallerySubtypeText() {
        return gallerySubtypeText;
    }

    public TextView getViewGallery() {
        return viewGallery;
    }
}
