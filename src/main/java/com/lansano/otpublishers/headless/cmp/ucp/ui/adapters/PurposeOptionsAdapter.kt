/*
 * Lists the options of one custom preference, drawing each as a checkbox or a radio button
 * according to the type string. Checked state comes from the consent handler, looked up by option,
 * purpose and preference ids. For radio buttons, a position picked during this adapter's life
 * overrides stored consent. Taps go to OptionClickListener, which updates the handler, this
 * adapter's list and its selected position, so those members are public.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.UI.OTUIListener
import com.lansano.otpublishers.headless.UI.DataModels.PurposeOption

class PurposeOptionsAdapter(val otUcPurposesOptionsModelArrayList: ArrayList<PurposeOption>, private val type: String?, val ucPurposesDataHandler: UcpHandler, private val enabled: Boolean)
    : RecyclerView.Adapter<OptionViewHolder>(), OTUIListener {

    private val optionType = "customPrefOptionType"

    /**
     * Index of the radio option chosen through this adapter, or -1 until one is tapped.
     * OptionClickListener sets it.
     */
    var _selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ot_uc_purposes_options_item, parent, false)

        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val position = holder.adapterPosition
        val multiSelection = holder.multiSelection
        val singleSelection = holder.singleSelection

        // Disabled controls ignore taps, so this flag decides whether consent can be changed from
        // these rows.
        multiSelection.isEnabled = enabled
        singleSelection.isEnabled = enabled


        if (optionType == "customPrefOptionType") {

            // A type other than CHECKBOXES or BUTTONS changes neither control's visibility,
            // leaving whatever the layout or an earlier bind set.
            if ("CHECKBOXES".equals(type)) { // Implement Check boxes

                singleSelection.visibility = View.GONE
                multiSelection.visibility = View.VISIBLE

                multiSelection.text = otUcPurposesOptionsModelArrayList[position].label

                // The lookup runs only when id, purpose id and preference id are all non-null.
                // Otherwise the status is null and the box stays unchecked, and only a result of 1
                // counts as checked.
                val purposeStatus = otUcPurposesOptionsModelArrayList[position].id?.let {
                    otUcPurposesOptionsModelArrayList[position].purposeId?.let { purposeID ->
                        otUcPurposesOptionsModelArrayList[position].customPreferenceId?.let { preferenceId ->
                            ucPurposesDataHandler.getOptionConsent(it, purposeID, preferenceId)
                        }
                    }
                }

                multiSelection.isChecked = purposeStatus == 1

                multiSelection.setOnClickListener(OptionClickListener(holder, this, position, 1))
            } else if ("BUTTONS".equals(type)) { // Implement Radio Buttons
                singleSelection.text = otUcPurposesOptionsModelArrayList[position].label
                singleSelection.tag = position

                multiSelection.visibility = View.GONE
                singleSelection.visibility = View.VISIBLE

                // Once a radio option has been tapped, the checked state follows the selected
                // index. For example, with selection 2 only the row at position 2 is checked, and
                // the handler is not asked.
                if (_selectedPosition != -1) {
                    singleSelection.isChecked = position == _selectedPosition
                } else {
                    val consentStatus = otUcPurposesOptionsModelArrayList[position].id?.let {
                        otUcPurposesOptionsModelArrayList[position].purposeId?.let { purposeID ->
                            otUcPurposesOptionsModelArrayList[position].customPreferenceId?.let { preferenceId ->
                                ucPurposesDataHandler.getOptionConsent(it, purposeID, preferenceId)
                            }
                        }
                    }

                    singleSelection.isChecked = consentStatus == 1
                }

            }

            // The listener captures this bind's position, and a rebind after notifyDataSetChanged
            // replaces it with a fresh one.
            singleSelection.setOnClickListener(OptionClickListener(holder, this, position, 0))
        }
    }
    override fun getItemCount() = otUcPurposesOptionsModelArrayList.size
    override fun onDialogResult(otResponseCode: Int) {
        throw NullPointerException()
    }
}
