/*
 * Stores the row's name text a and layout b, found by id once at construction; a missing id throws
 * there.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R

internal class f_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val a: TextView = itemView.findViewById(R.id.tv_grp_name)
    val b: LinearLayout = itemView.findViewById(R.id.tv_grp_layout)
}
