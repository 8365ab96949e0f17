/*
 * Caches the views of one row in the IAB illustration list, found once at construction; the layout
 * must contain every id here, since each lookup is assigned to a non-null type and a missing one
 * throws a NullPointerException.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R.id as ViewIds

class IabIllustrationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val purposeText: TextView = view.findViewById<TextView>(ViewIds.iab_illustration_purpose_item)
    val headerLayout: RelativeLayout = view.findViewById<RelativeLayout>(ViewIds.iab_illustration_item_header)
    val divider: View = view.findViewById<View>(ViewIds.iab_illustration_purpose_item_divider)
    val description: TextView = view.findViewById<TextView>(ViewIds.general_vendor_description)
    val sdkListTitle: TextView = view.findViewById<TextView>(ViewIds.general_vendor_sdk_list_title)
    val poweredByLogo: TextView = view.findViewById<TextView>(ViewIds.view_powered_by_logo)
}
