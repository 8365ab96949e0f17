/*
 * Holds the views of one sub-group row, looked up once when the holder is built so the adapter and
 * the switch and click listeners can reach them. Three switches live here, consent, non-IAB
 * consent and legitimate interest, each picked by a type value in those listeners.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R.id as ViewIds

class SubGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup is assigned to a non-null type, so a layout missing any of these ids fails with
     * a NullPointerException at construction.
     */
    val iabIllustrationView: TextView = view.findViewById<TextView>(ViewIds.view_iab_illustration)
    val consentText: TextView = view.findViewById<TextView>(ViewIds.tv_consent)
    val legitIntText: TextView = view.findViewById<TextView>(ViewIds.tv_legit_Int)
    val subGroupName: TextView = view.findViewById<TextView>(ViewIds.sub_group_name)

    val vendorCount: TextView = view.findViewById<TextView>(ViewIds.pc_details_group_vendor_count)
    val subGroupDesc: TextView = view.findViewById<TextView>(ViewIds.sub_group_desc)
    val alwaysActiveChildText: TextView = view.findViewById<TextView>(ViewIds.alwaysActiveTextChild)
    val alwaysActiveNonIabText: TextView = view.findViewById<TextView>(ViewIds.alwaysActiveText_non_iab)
    val consentToggle: SwitchCompat = view.findViewById<SwitchCompat>(ViewIds.consent_toggle)
    val legitIntToggle: SwitchCompat = view.findViewById<SwitchCompat>(ViewIds.legitInt_toggle)
    val consentToggleNonIab: SwitchCompat = view.findViewById<SwitchCompat>(ViewIds.consent_toggle_non_iab)
    val itemDivider: View = view.findViewById<View>(ViewIds.item_divider)
    val groupNameLayout: LinearLayout = view.findViewById<LinearLayout>(ViewIds.group_name_layout)
}
