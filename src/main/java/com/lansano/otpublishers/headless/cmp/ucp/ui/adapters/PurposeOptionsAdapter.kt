package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Helper.f_2
import com.lansano.otpublishers.headless.Internal.Helper.g_2
import com.lansano.otpublishers.headless.UI.a_2
import com.lansano.otpublishers.headless.UI.DataModels.d_2

/**
 * Adapter for the options of one custom preference. A type of "CHECKBOXES" or "BUTTONS" picks the
 * control, and enabled applies to both controls.
 */
class PurposeOptionsAdapter(val otUcPurposesOptionsModelArrayList: ArrayList<d_2>, private val type: String?, val ucPurposesDataHandler: f_2, private val enabled: Boolean)
    : RecyclerView.Adapter<OptionViewHolder>(), a_2 {

    private val optionType = "customPrefOptionType"

    /**
     * -1 means no radio choice has been made in this adapter yet, so binds fall back to stored
     * consent.
     */
    var _selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = g_2.h(parent, R.layout.ot_uc_purposes_options_item, parent, false,
            "from(parent.context)\n   \u2026ions_item, parent, false)")
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val position = holder.adapterPosition
        val multiSelection = holder.multiSelection
        val singleSelection = holder.singleSelection

        multiSelection.isEnabled = enabled
        singleSelection.isEnabled = enabled


        if (optionType == "customPrefOptionType") {

            if ("CHECKBOXES".equals(type)) { // Implement Check boxes

                singleSelection.visibility = View.GONE
                multiSelection.visibility = View.VISIBLE

                multiSelection.text = otUcPurposesOptionsModelArrayList[position].e

                // Stored status is read only when a, j and k are all non-null; otherwise it is
                // null and the box stays unchecked.
                val purposeStatus = otUcPurposesOptionsModelArrayList[position].a?.let {
                    otUcPurposesOptionsModelArrayList[position].j?.let { purposeID ->
                        otUcPurposesOptionsModelArrayList[position].k?.let { preferenceId ->
                            ucPurposesDataHandler.b(it, purposeID, preferenceId)
                        }
                    }
                }

                // Only a status of 1 counts as checked.
                multiSelection.isChecked = purposeStatus == 1

                // Type 1 sends clicks down the checkbox path.
                multiSelection.setOnClickListener(OptionClickListener(holder, this, position, 1))
            } else if ("BUTTONS".equals(type)) { // Implement Radio Buttons
                singleSelection.text = otUcPurposesOptionsModelArrayList[position].e
                singleSelection.tag = position

                multiSelection.visibility = View.GONE
                singleSelection.visibility = View.VISIBLE

                // After a radio click, the remembered position overrides stored consent for every
                // row.
                if (_selectedPosition != -1) {
                    singleSelection.isChecked = position == _selectedPosition
                } else {
                    val consentStatus = otUcPurposesOptionsModelArrayList[position].a?.let {
                        otUcPurposesOptionsModelArrayList[position].j?.let { purposeID ->
                            otUcPurposesOptionsModelArrayList[position].k?.let { preferenceId ->
                                ucPurposesDataHandler.b(it, purposeID, preferenceId)
                            }
                        }
                    }

                    singleSelection.isChecked = consentStatus == 1
                }

            }

            // Attached for every type; on checkbox rows the radio button is hidden.
            singleSelection.setOnClickListener(OptionClickListener(holder, this, position, 0))
        }
    }
    override fun getItemCount() = otUcPurposesOptionsModelArrayList.size
    override fun a(position: Int) {
        throw NullPointerException()
    }
}
