/*
 * Binds the pushsdk_collapsed_carousel_view layout, whose LinearLayout root doubles as
 * carouselCollapsedView and contains title and message TextViews. inflate produces the tree and
 * always ends in bind, which casts the root first and then resolves the two text views by ID.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkCollapsedCarouselViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * This is the same object as the root view; there is no separate child with this role.
     */
    public final LinearLayout carouselCollapsedView;

    public final TextView notificationMessage;

    public final TextView notificationTitle;

    private PushsdkCollapsedCarouselViewBinding(LinearLayout rootView, LinearLayout carouselCollapsedView, TextView notificationMessage, TextView notificationTitle) {
        this.rootView = rootView;
        this.carouselCollapsedView = carouselCollapsedView;
        this.notificationMessage = notificationMessage;
        this.notificationTitle = notificationTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PushsdkCollapsedCarouselViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is returned unattached unless attachToParent is true, in which case parent must be
     * non-null for addView.
     */
    public static PushsdkCollapsedCarouselViewBinding inflate(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pushsdk_collapsed_carousel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PushsdkCollapsedCarouselViewBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before missing children are checked.
        LinearLayout carouselCollapsedView = (LinearLayout) rootView;
        // notification_message is resolved before notification_title; if both are absent, the
        // exception names only notification_message.
        int id = R.id.notification_message;
        TextView notificationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (notificationMessage != null) {
            id = R.id.notification_title;
            TextView notificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle != null) {
                return new PushsdkCollapsedCarouselViewBinding((LinearLayout) rootView, carouselCollapsedView, notificationMessage, notificationTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
