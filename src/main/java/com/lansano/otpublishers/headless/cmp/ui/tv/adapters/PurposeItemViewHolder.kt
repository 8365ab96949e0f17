package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R

/**
 * Purpose Item View Holder Class containing the current view after being instantiated
 *
 * @see RecyclerView.ViewHolder
 *
 */
class PurposeItemViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    /**
     * This is looked up once per holder. A layout without this id fails at construction, as the
     * property is non-null.
     */
    val purposeItem: TextView = itemView.findViewById(R.id.tv_vd_purpose_item)
}
