/*
 * Inflates the ot_google_vendor_list_item layout and keeps final references to its six child views
 * and the root RelativeLayout. inflate looks up each required child by resource id in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it. If all
 * six are found, it builds the binding, whose getRoot returns the inflated root.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.fennovex.officialmotogp.R;

import ra.a_2;

public final class GoogleVendorListItemBinding implements a_2 {

    public final RelativeLayout rootView;

    public final ImageView gvShowMore;
    public final SwitchCompat switchButton;
    public final TextView vendorName;
    public final View view3;
    public final TextView viewPoweredByLogo;
    public final RelativeLayout vlItems;

    public GoogleVendorListItemBinding(RelativeLayout rootView, ImageView gvShowMore,
                                        SwitchCompat switchButton, TextView vendorName, View view3,
                                        TextView viewPoweredByLogo, RelativeLayout vlItems) {
        this.rootView = rootView;
        this.gvShowMore = gvShowMore;
        this.switchButton = switchButton;
        this.vendorName = vendorName;
        this.view3 = view3;
        this.viewPoweredByLogo = viewPoweredByLogo;
        this.vlItems = vlItems;
    }

    /**
     * attachToRoot is false, so the row is not added to parent; parent only supplies layout
     * parameters, and the caller must add the returned root itself.
     */
    public static GoogleVendorListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.ot_google_vendor_list_item, parent, false);
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Any null lookup breaks out of this labeled block to the error path below, skipping the
        // return.
        missingId:
        {
            id = R.id.gv_show_more;
            ImageView gvShowMore = (ImageView) l4.a_2.m(rootView, id);
            if (gvShowMore == null) {
                break missingId;
            }
            id = R.id.switchButton;
            SwitchCompat switchButton = (SwitchCompat) l4.a_2.m(rootView, id);
            if (switchButton == null) {
                break missingId;
            }
            id = R.id.vendor_name;
            TextView vendorName = (TextView) l4.a_2.m(rootView, id);
            if (vendorName == null) {
                break missingId;
            }
            id = R.id.view3;
            // Kept as a plain View, so unlike the other lookups no cast is applied.
            View view3 = l4.a_2.m(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.view_powered_by_logo;
            TextView viewPoweredByLogo = (TextView) l4.a_2.m(rootView, id);
            if (viewPoweredByLogo == null) {
                break missingId;
            }
            id = R.id.vl_items;
            RelativeLayout vlItems = (RelativeLayout) l4.a_2.m(rootView, id);
            if (vlItems == null) {
                break missingId;
            }
            return new GoogleVendorListItemBinding((RelativeLayout) rootView, gvShowMore, switchButton,
                    vendorName, view3, viewPoweredByLogo, vlItems);
        }
        // Example: if vendor_name is absent, id still holds R.id.vendor_name, and the message ends
        // with that resource's full name in package:id/vendor_name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
