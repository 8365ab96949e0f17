/*
 * Binds the pushsdk_item_carousel_image layout, a ConstraintLayout root holding one ImageView with
 * ID carouselImageView. inflate builds the tree and defers to bind, which resolves that single
 * child and returns a holder for both views.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkItemCarouselImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView carouselImageView;

    private PushsdkItemCarouselImageBinding(ConstraintLayout rootView, ImageView carouselImageView) {
        this.rootView = rootView;
        this.carouselImageView = carouselImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PushsdkItemCarouselImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then calls addView only when attachToParent is true, which needs a
     * non-null parent.
     */
    public static PushsdkItemCarouselImageBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_item_carousel_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one child is required; if it is absent, the NullPointerException message names
     * R.id.carouselImageView, and a root that is not a ConstraintLayout throws ClassCastException
     * at the cast.
     */
    public static PushsdkItemCarouselImageBinding bind(View rootView) {
        int id = R.id.carouselImageView;
        ImageView carouselImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (carouselImageView != null) {
            return new PushsdkItemCarouselImageBinding((ConstraintLayout) rootView, carouselImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
