/*
 * Binds the pushsdk_carousel_view layout, a LinearLayout root with one ImageView and left and
 * right ImageButtons. inflate builds the tree and routes it to bind, which finds the three
 * children by ID in order and throws on the first one absent.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkCarouselViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView carouselImageView;

    public final ImageButton leftButton;

    public final ImageButton rightButton;

    private PushsdkCarouselViewBinding(LinearLayout rootView, ImageView carouselImageView, ImageButton leftButton, ImageButton rightButton) {
        this.rootView = rootView;
        this.carouselImageView = carouselImageView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PushsdkCarouselViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the root can be returned unattached; when attachment
     * is requested, the explicit addView requires parent to be non-null.
     */
    public static PushsdkCarouselViewBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_carousel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested, so each runs only after the previous one succeeds; id always names
     * the latest lookup, which lets the exception report R.id.rightButton when only that button is
     * missing.
     */
    public static PushsdkCarouselViewBinding bind(View rootView) {
        int id = R.id.carouselImageView;
        ImageView carouselImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (carouselImageView != null) {
            id = R.id.leftButton;
            ImageButton leftButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (leftButton != null) {
                id = R.id.rightButton;
                ImageButton rightButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (rightButton != null) {
                    // The root is cast to LinearLayout last; a root of another type throws
                    // ClassCastException.
                    return new PushsdkCarouselViewBinding((LinearLayout) rootView, carouselImageView, leftButton, rightButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
