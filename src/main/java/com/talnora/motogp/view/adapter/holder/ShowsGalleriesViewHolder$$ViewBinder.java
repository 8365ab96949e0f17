/*
 * Connects a ShowsGalleriesViewHolder to its row. bind finds the gallery list, the subtype text
 * and the view-gallery text by id and casts each to its field type. It also routes taps on the
 * view-gallery text to onViewGalleryClicked through a debouncing listener. unbind nulls the three
 * fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class ShowsGalleriesViewHolder$$ViewBinder<T extends com.talnora.motogp.view.adapter.holder.ShowsGalleriesViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView fails binding if the view with id gallery is not a RecyclerView, since it
        // checks against the field type.
        view = finder.findRequiredView(source, R.id.gallery, "field 'rvGalleries'");
        target.rvGalleries = finder.castView(view, R.id.gallery, "field 'rvGalleries'");
        view = finder.findRequiredView(source, R.id.videoGallerySubTypeText, "field 'gallerySubtypeText'");
        target.gallerySubtypeText = finder.castView(view, R.id.videoGallerySubTypeText, "field 'gallerySubtypeText'");
        view = finder.findRequiredView(source, R.id.videoGalleryViewGallery, "field 'viewGallery' and method 'onViewGalleryClicked'");
        target.viewGallery = finder.castView(view, R.id.videoGalleryViewGallery, "field 'viewGallery'");
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls onViewGalleryClicked once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewGalleryClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvGalleries = null;
        target.gallerySubtypeText = null;
        target.viewGallery = null;
    }
}
