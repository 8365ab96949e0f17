/*
 * Caches the views of one vendor purpose row; it shares the description, SDK list title and
 * powered-by ids with IabIllustrationViewHolder, so both layouts must carry those ids.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R.id as ViewIds

class VendorPurposeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val purposeText: TextView = view.findViewById<TextView>(ViewIds.vd_purpose_item)
    val description: TextView = view.findViewById<TextView>(ViewIds.general_vendor_description)
    val sdkListTitle: TextView = view.findViewById<TextView>(ViewIds.general_vendor_sdk_list_title)
    val poweredByLogo: TextView = view.findViewById<TextView>(ViewIds.view_powered_by_logo)
}
