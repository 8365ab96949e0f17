/*
 * Applies a tap on one purpose option to both the consent handler and the option list held by the
 * owning adapter, using the position captured at bind time. A radio tap makes that option the only
 * opted-in one and redraws the whole list. A checkbox tap follows the checkbox's new checked state
 * and does not notify the adapter.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.View

class OptionClickListener(
    private val holder: OptionViewHolder,
    private val owner: PurposeOptionsAdapter,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: radio button clicked, anything else: checkbox clicked
        if (type == 0) {
            holder.singleSelection.isChecked = true
            // Recording the selected position makes later binds take the radio state from this
            // index instead of querying stored consent.
            owner._selectedPosition = position
            owner.ucPurposesDataHandler.updateOptionConsent(
                owner.otUcPurposesOptionsModelArrayList[position].purposeId,
                owner.otUcPurposesOptionsModelArrayList[position].id,
                true
            )
            // Every other option is opted out. With three options and position 1 tapped, indices 0
            // and 2 get false and OPT_OUT, while 1 gets true and OPT_IN.
            for (i in owner.otUcPurposesOptionsModelArrayList.indices) {
                if (i != position) {
                    owner.ucPurposesDataHandler.updateOptionConsent(
                        owner.otUcPurposesOptionsModelArrayList[i].purposeId,
                        owner.otUcPurposesOptionsModelArrayList[i].id,
                        false
                    )
                    owner.otUcPurposesOptionsModelArrayList[i].consentStatus = "OPT_OUT"
                }
            }
            owner.otUcPurposesOptionsModelArrayList[position].consentStatus =
                "OPT_IN"

            // Notify the adapter to let the changes reflect
            owner.notifyDataSetChanged()
        } else {
            // The click has already toggled the checkbox, so its checked state is the value to
            // store.
            if (holder.multiSelection.isChecked) {
                owner.ucPurposesDataHandler.updateOptionConsent(
                    owner.otUcPurposesOptionsModelArrayList[position].purposeId,
                    owner.otUcPurposesOptionsModelArrayList[position].id,
                    true
                )

                owner.otUcPurposesOptionsModelArrayList[position].consentStatus =
                    "OPT_IN"
            } else {

                owner.ucPurposesDataHandler.updateOptionConsent(
                    owner.otUcPurposesOptionsModelArrayList[position].purposeId,
                    owner.otUcPurposesOptionsModelArrayList[position].id,
                    false
                )
                owner.otUcPurposesOptionsModelArrayList[position].consentStatus = "OPT_OUT"
            }
        }
    }
}
