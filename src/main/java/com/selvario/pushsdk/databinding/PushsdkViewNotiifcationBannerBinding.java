/*
 * Wraps the inflated push-notification banner layout and looks up its image child once. Both
 * `inflate` overloads funnel into `bind`, which checks the child is present before building the
 * immutable holder.
 */
package com.selvario.pushsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvario.pushsdk.R;

public final class PushsdkViewNotiifcationBannerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the same object as `rootView`, because `bind` casts the root itself for both fields.
     */
    public final LinearLayout bannerView;

    public final ImageView imagePush;

    public static PushsdkViewNotiifcationBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PushsdkViewNotiifcationBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the view gives back the inflated root
        // rather than the parent; `parent` must be non-null when `attachToParent` is true.
        View root = inflater.inflate(R.layout.pushsdk_view_notiifcation_banner, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    private PushsdkViewNotiifcationBannerBinding(LinearLayout rootView, LinearLayout bannerView, ImageView imagePush) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.imagePush = imagePush;
    }

    public static PushsdkViewNotiifcationBannerBinding bind(View rootView) {
        // The root must itself be a `LinearLayout`, or this cast throws `ClassCastException`.
        LinearLayout bannerView = (LinearLayout) rootView;
        int id = R.id.image_push;
        ImageView imagePush = ViewBindings.findChildViewById(rootView, id);
        if (imagePush == null) {
            // The resource name is used so the exception message identifies the missing child.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PushsdkViewNotiifcationBannerBinding((LinearLayout)rootView, bannerView, imagePush);
    }
}
