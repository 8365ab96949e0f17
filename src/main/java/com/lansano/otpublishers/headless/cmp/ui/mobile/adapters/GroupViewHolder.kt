/*
 * Caches the views of one top-level group row, found once at construction so binding code can set
 * the texts, the consent switch and the divider without repeated lookups.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R.id as ViewIds

class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val groupName: TextView = view.findViewById<TextView>(ViewIds.group_name)
    val groupVendorCount: TextView = view.findViewById(ViewIds.group_vendor_count)
    val alwaysActiveText: TextView = view.findViewById(ViewIds.alwaysActiveText)
    val consentSwitch: SwitchCompat = view.findViewById<SwitchCompat>(ViewIds.consent_switch)
    val showMore: ImageView = view.findViewById(ViewIds.show_more)
    /**
     * Typed as a plain View, so any view class under this id works.
     */
    val divider: View = view.findViewById(ViewIds.view3)
}
