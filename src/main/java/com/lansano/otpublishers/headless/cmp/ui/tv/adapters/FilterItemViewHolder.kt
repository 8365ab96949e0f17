/*
 * Holds the three views of one filter row, found once when the holder is built: the purpose text
 * a, the checkbox b and the card layout c.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R

internal class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val a: TextView = itemView.findViewById(R.id.ot_tv_filter_purpose)
    val b: CheckBox = itemView.findViewById(R.id.ot_tv_filter_item_cb)
    val c: LinearLayout = itemView.findViewById(R.id.ot_tv_filter_item_card)
}
