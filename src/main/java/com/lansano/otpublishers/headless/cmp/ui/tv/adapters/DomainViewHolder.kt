/*
 * Holds the four TextViews of one domain row (the domain label and value, and the used label and
 * value), each looked up by id once when the holder is created.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R

class DomainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val domainLabel: TextView = itemView.findViewById(R.id.domain_label)
    val domainValue: TextView = itemView.findViewById(R.id.domain_value)
    val usedLabel: TextView = itemView.findViewById(R.id.used_label)
    val usedValue: TextView = itemView.findViewById(R.id.used_val)
}
