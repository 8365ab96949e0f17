/*
 * Looks up a custom preference row's title, status text and clickable container once per inflated
 * view, so each bind reuses them without searching again.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R

class PurposeItemViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    val statusView: TextView = itemView.findViewById(R.id.item_status)
    val titleView: TextView = itemView.findViewById(R.id.item_title)
    val mainLayout: LinearLayout = itemView.findViewById(R.id.main_layout)
}
