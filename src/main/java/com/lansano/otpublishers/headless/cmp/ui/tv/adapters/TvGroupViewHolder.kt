package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R

/**
 * Tv Group View Holder Class containing the current views after being instantiated
 *
 * @see RecyclerView.ViewHolder
 *
 */
class TvGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both views are resolved once at creation. A missing id fails immediately, since neither
     * property is nullable.
     */
    val groupName: TextView = itemView.findViewById(R.id.tv_grp_name)
    val groupLayout: LinearLayout = itemView.findViewById(R.id.tv_grp_layout)
}
