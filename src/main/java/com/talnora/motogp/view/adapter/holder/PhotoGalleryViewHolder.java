/*
 * Holder for one gallery card showing a cover image, photo count and title. The constructor binds
 * the views, and a tap anywhere on the card root reaches onItemClick, which hands e() to the
 * listener supplied through setListener.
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
import com.talnora.motogp.view.widget.TextViewAsPicassoTarget;

public class PhotoGalleryViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_gallery_photo)
    ImageView ivGalleryPhoto;
    @Bind(R.id.tv_gallery_number_of_photos)
    TextView tvNumberOfPhotos;
    @Bind(R.id.tv_gallery_title)
    TextViewAsPicassoTarget tvGalleryTitle;

    HolderListeners.ItemClickListener listener;

    public PhotoGalleryViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        // Passing null removes any transformation the layout set on the title, such as all-caps,
        // so the text appears exactly as set.
        tvGalleryTitle.setTransformationMethod(null);
    }

    public void setListener(HolderListeners.ItemClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.ly_gallery_root)
    public void onItemClick() {
        // The listener is called unconditionally, so setListener must have been given a non-null
        // listener before the card can be tapped.
        listener.onItemClick(e());
    }

    public ImageView getIvGalleryPhoto() {
        return ivGalleryPhoto;
    }

    public TextView getTvNumberOfPhotos() {
        return tvNumberOfPhotos;
    }

    public TextViewAsPicassoTarget getTvGalleryTitle() {
        return tvGalleryTitle;
    }
}
