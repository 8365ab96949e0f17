/*
 * Binds the push_sdk_in_app_layout_bottom layout, a PercentRelativeLayout root holding a close
 * button, a fullScreen container, an image and a second container exposed as layout_2. inflate
 * creates the view tree and hands it to bind, which resolves each child by ID in a fixed order and
 * fails on the first one that is absent. The resulting object holds only these references and
 * keeps no other state.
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

public final class PushSdkInAppLayoutBottomBinding implements ViewBinding {
    private final PercentRelativeLayout rootView;

    public final ImageButton close;

    public final RelativeLayout fullScreen;

    public final ImageView image;

    /**
     * Holds the child with ID R.id.layout; the field name differs from the ID.
     */
    public final RelativeLayout layout_2;

    private PushSdkInAppLayoutBottomBinding(PercentRelativeLayout rootView, ImageButton close, RelativeLayout fullScreen, ImageView image, RelativeLayout layout) {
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

    public static PushSdkInAppLayoutBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters at inflation; attaching happens only through the explicit
     * addView, which needs a non-null parent.
     */
    public static PushSdkInAppLayoutBottomBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.push_sdk_in_app_layout_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PushSdkInAppLayoutBottomBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below names exactly the first missing view.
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
                        // The root is cast only after every child is found; a root that is not a
                        // PercentRelativeLayout throws ClassCastException.
                        return new PushSdkInAppLayoutBottomBinding((PercentRelativeLayout) rootView, close, fullScreen, image, layout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
