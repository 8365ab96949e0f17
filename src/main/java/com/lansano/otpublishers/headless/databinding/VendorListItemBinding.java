/*
 * Binds a list row that comes in two shapes; each constructor fills the same eight final fields
 * and records the shape in layoutVariant, 0 or 1. Both getRoot branches return rootLayout.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ra.a_2;

public final class VendorListItemBinding implements a_2 {
    public final int layoutVariant;
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final RelativeLayout detailsLayout;
    public final TextView descriptionText;
    /**
     * Typed View so it can hold a TextView in variant 0 and an ImageView in variant 1.
     */
    public final View expandIcon;
    public final SwitchCompat switchButton;
    public final View dividerView;
    public final TextView statusText;

    public VendorListItemBinding(RelativeLayout rootLayout, TextView titleText,
                                  RelativeLayout detailsLayout, TextView descriptionText,
                                  TextView expandIcon, SwitchCompat switchButton, View dividerView,
                                  TextView statusText) {
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.descriptionText = descriptionText;
        this.expandIcon = expandIcon;
        this.switchButton = switchButton;
        this.dividerView = dividerView;
        this.statusText = statusText;
    }

    /**
     * Maps parameters onto the shared fields by role rather than by name: the first SwitchCompat
     * becomes switchButton, the ImageView becomes expandIcon and the second SwitchCompat becomes
     * statusText, which a TextView field accepts because SwitchCompat extends TextView. Callers
     * reading statusText, titleText or descriptionText must know which variant they hold.
     */
    public VendorListItemBinding(RelativeLayout rootLayout, SwitchCompat vendorNameText,
                                  ImageView vendorNameTxtVendorDetail,
                                  SwitchCompat alertSellingTxtVendorDetail,
                                  TextView nameVendorDetail, View alertSellingTxtVendorDetailSeparator,
                                  TextView vendorDescriptionDetail, RelativeLayout vendorDetailLayout) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.switchButton = vendorNameText;
        this.expandIcon = vendorNameTxtVendorDetail;
        this.statusText = alertSellingTxtVendorDetail;
        this.titleText = nameVendorDetail;
        this.dividerView = alertSellingTxtVendorDetailSeparator;
        this.descriptionText = vendorDescriptionDetail;
        this.detailsLayout = vendorDetailLayout;
    }

    @Override
    public View getRoot() {
        return switch (layoutVariant) {
            case 0 -> rootLayout;
            default -> rootLayout;
        };
    }
}
