/*
 * Holds one option row's checkbox and radio button, and the options adapter shows one and hides
 * the other according to the option type.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R

class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val multiSelection: CheckBox = itemView.findViewById(R.id.multi_selection)
    val singleSelection: RadioButton = itemView.findViewById(R.id.single_selection)
}
