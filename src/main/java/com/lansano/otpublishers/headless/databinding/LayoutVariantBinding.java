/*
 * Serves two layouts from one class: the constructor used sets layoutVariant, 0 for a
 * CoordinatorLayout root with an EventKind2 binding and a second coordinator, 1 for a LinearLayout
 * root with two text views. getRoot casts rootView back to the matching root type.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ra.a_2;

public final class LayoutVariantBinding implements a_2 {
    public final int layoutVariant;
    public final ViewGroup rootView;
    /**
     * Typed Object because its content changes with the variant: the EventKind2 binding in variant
     * 0, a TextView in variant 1. firstView likewise holds the second coordinator in variant 0 and
     * the vendor name text in variant 1.
     */
    public final Object secondView;
    public final View firstView;

    public LayoutVariantBinding(CoordinatorLayout rootView, EventKind2 binding,
                                 CoordinatorLayout progressBar) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.secondView = binding;
        this.firstView = progressBar;
    }

    public LayoutVariantBinding(LinearLayout rootView, ImageView vendorLogo, TextView vendorNameText,
                                 TextView alertSellingTxtVendorDetail) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.firstView = vendorNameText;
        this.secondView = alertSellingTxtVendorDetail;
    }

    @Override
    public View getRoot() {
        return switch (this.layoutVariant) {
            case 0 -> (CoordinatorLayout) this.rootView;
            default -> (LinearLayout) this.rootView;
        };
    }
}
