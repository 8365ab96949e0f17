/*
 * Holds the views of one disclosure row in a RecyclerView, looking each one up by id once when the
 * holder is built so that binding can reuse them. Each field has a label, a value view and an
 * enclosing LinearLayout. The purpose field is the exception: its value is a nested RecyclerView
 * list instead of a TextView.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R

class DisclosureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val idLabel: TextView = itemView.findViewById(R.id.disclosure_id_label)
    val typeLabel: TextView = itemView.findViewById(R.id.disclosure_type_label)
    val lsLabel: TextView = itemView.findViewById(R.id.disclosure_ls_label)
    val domainLabel: TextView = itemView.findViewById(R.id.disclosure_domain_label)
    val purposeLabel: TextView = itemView.findViewById(R.id.disclosure_purpose_label)
    val idValue: TextView = itemView.findViewById(R.id.disclosure_id_val)
    val typeValue: TextView = itemView.findViewById(R.id.disclosure_type_val)
    val lsValue: TextView = itemView.findViewById(R.id.disclosure_ls_val)
    val domainValue: TextView = itemView.findViewById(R.id.disclosure_domain_val)
    /**
     * This is a nested RecyclerView, so it shows nothing until an adapter and a layout manager are
     * set on it.
     */
    val purposeListView: androidx.recyclerview.widget.RecyclerView = itemView.findViewById(R.id.disclosure_purpose_listview)

    val idLayout: LinearLayout = itemView.findViewById(R.id.disclosure_id_lyt)
    val typeLayout: LinearLayout = itemView.findViewById(R.id.disclosure_type_lyt)
    val lsLayout: LinearLayout = itemView.findViewById(R.id.disclosure_ls_lyt)
    val domainLayout: LinearLayout = itemView.findViewById(R.id.disclosure_domain_lyt)
    val purposeLayout: LinearLayout = itemView.findViewById(R.id.disclosure_purpose_lyt)
}
