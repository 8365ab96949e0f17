/*
 * Binds the push_sdk_in_app_layout_top layout: a PercentRelativeLayout root with a close
 * ImageButton, fullScreen and layout RelativeLayouts, and an ImageView. inflate builds the tree
 * and always returns through bind, which looks up the four children by ID in sequence and stops at
 * the first one absent. Child views must have exactly these types, or the casts throw
 * ClassCastException.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushSdkInAppLayoutTopBinding implements ViewBinding {
    private final PercentRelativeLayout rootView;

    public final ImageButton close;

    public final RelativeLayout fullScreen;

    public final ImageView image;

    /**
     * References the view whose ID is R.id.layout, stored under the name layout_2.
     */
    public final RelativeLayout layout_2;

    private PushSdkInAppLayoutTopBinding(PercentRelativeLayout rootView, ImageButton close, RelativeLayout fullScreen, ImageView image, RelativeLayout layout) {
        this.rootView = rootView;
        this.close = close;
        this.fullScreen = fullScreen;
        this.image = image;
        this.layout_2 = layout;
    }

    @Override
    public PercentRelativeLayout getRoot() {
        return this.rootView;
    }

    public static PushSdkInAppLayoutTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only if attachToParent is true; in
     * that case parent must not be null.
     */
    public static PushSdkInAppLayoutTopBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.push_sdk_in_app_layout_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PushSdkInAppLayoutTopBinding bind(View rootView) {
        // Each successful lookup moves id on to the next ID, so on failure id still holds the one
        // not found, for example R.id.image when close and fullScreen exist but image does not.
        int id = R.id.close;
        ImageButton close = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.fullScreen;
            RelativeLayout fullScreen = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fullScreen != null) {
                id = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.layout;
                    RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layout != null) {
                        return new PushSdkInAppLayoutTopBinding((PercentRelativeLayout) rootView, close, fullScreen, image, layout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
