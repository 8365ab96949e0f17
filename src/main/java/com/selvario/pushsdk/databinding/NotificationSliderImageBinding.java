/*
 * Wraps the notification_slider_image layout, whose root is an AdapterViewFlipper exposed both as
 * the root and as carouselImageView, the same object. inflate produces the view and always
 * finishes in bind, which does the null check and the cast.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.viewbinding.ViewBinding;

import com.selvario.pushsdk.R;

public final class NotificationSliderImageBinding implements ViewBinding {
    private final AdapterViewFlipper rootView;

    public final AdapterViewFlipper carouselImageView;

    private NotificationSliderImageBinding(AdapterViewFlipper rootView, AdapterViewFlipper carouselImageView) {
        this.rootView = rootView;
        this.carouselImageView = carouselImageView;
    }

    @Override
    public AdapterViewFlipper getRoot() {
        return this.rootView;
    }

    public static NotificationSliderImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only to resolve layout parameters, then adds the view itself when
     * asked; a null parent with attachToParent true fails in addView.
     */
    public static NotificationSliderImageBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_slider_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationSliderImageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be an AdapterViewFlipper; any other type throws ClassCastException here.
        AdapterViewFlipper adapterViewFlipper = (AdapterViewFlipper) rootView;
        return new NotificationSliderImageBinding((AdapterViewFlipper) rootView, adapterViewFlipper);
    }
}
