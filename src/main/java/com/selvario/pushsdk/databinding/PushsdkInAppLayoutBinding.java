/*
 * Binds the pushsdk_in_app_layout layout, a PercentRelativeLayout root with a close ImageButton,
 * an ImageView and two RelativeLayouts: fullScreen and the one exposed as layout_2. inflate
 * creates the tree and passes it to bind, whose nested lookups resolve the children in the order
 * close, fullScreen, image, layout and return only when all four exist.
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

public final class PushsdkInAppLayoutBinding implements ViewBinding {
    private final PercentRelativeLayout rootView;

    public final ImageButton close;

    public final RelativeLayout fullScreen;

    public final ImageView image;

    /**
     * Holds the R.id.layout child under the field name layout_2.
     */
    public final RelativeLayout layout_2;

    private PushsdkInAppLayoutBinding(PercentRelativeLayout rootView, ImageButton close, RelativeLayout fullScreen, ImageView image, RelativeLayout layout) {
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

    public static PushsdkInAppLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only informs the root's layout parameters at inflation; the root is added to it
     * afterwards when attachToParent is true, so parent must then be non-null.
     */
    public static PushsdkInAppLayoutBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_in_app_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PushsdkInAppLayoutBinding bind(View rootView) {
        // id is overwritten before every lookup, so a failed lookup leaves it naming the missing
        // view, for example R.id.close if the first lookup finds nothing.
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
                        return new PushsdkInAppLayoutBinding((PercentRelativeLayout) rootView, close, fullScreen, image, layout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
