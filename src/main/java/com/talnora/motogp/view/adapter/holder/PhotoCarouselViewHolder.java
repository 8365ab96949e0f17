/*
 * Row holder for one carousel photo. ButterKnife binds the image, and a tap on it calls
 * onImageClicked, which forwards to the listener set through setListener.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class PhotoCarouselViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.photoCarouselImage)
    ImageView photo;

    private HolderListeners.ItemClickListener listener;

    public PhotoCarouselViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.photoCarouselImage)
    public void onImageClicked() {
        // Taps that arrive before setListener is called, or after it is given null, are ignored.
        // Otherwise the listener receives the value of e().
        if (null != listener) {
            listener.onItemClick(e());
        }
    }

    public ImageView getPhoto() {
        return photo;
    }

    public void setListener(HolderListeners.ItemClickListener listener) {
        this.listener = listener;
    }
}
