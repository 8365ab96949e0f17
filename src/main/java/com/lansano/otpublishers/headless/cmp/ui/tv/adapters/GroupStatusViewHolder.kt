/*
 * Caches five views of a group row at construction, so binding needs no further lookups; the item
 * layout must contain every id, since a null lookup fails the non-null field and throws.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R

internal class GroupStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val b: TextView = itemView.findViewById(R.id.tv_grp_name)
    val c: TextView = itemView.findViewById(R.id.always_active_textview)
    val a: TextView = itemView.findViewById(R.id.group_status_text)
    val d: ImageView = itemView.findViewById(R.id.group_show_more)
    val e: LinearLayout = itemView.findViewById(R.id.tv_grp_layout)
}
