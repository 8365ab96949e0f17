/*
 * Caches the views of a purpose row: name, description, toggle switch, divider and two nested
 * lists, a topic list and a child list. Each field is looked up once when the holder is built, so
 * the row layout must contain all six ids or construction throws.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R

class PurposeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = itemView.findViewById(R.id.purpose_name)
    val descriptionView: TextView = itemView.findViewById(R.id.purpose_description)
    val toggle: SwitchCompat = itemView.findViewById(R.id.purpose_toggle)
    val topicList: RecyclerView = itemView.findViewById(R.id.consent_preferences_list_topic)
    val childList: RecyclerView = itemView.findViewById(R.id.consent_preferences_list_child)
    val divider: View = itemView.findViewById(R.id.purpose_divider)
}
