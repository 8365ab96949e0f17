/*
 * Forwards a click on a sub-group row to the adapter's setParentStatus so the parent group named
 * in the row's JSON can follow the child's switch. The type picks which switch state is read: 0
 * the legitimate interest toggle, 1 the consent toggle, any other value the non-IAB consent
 * toggle. The last argument is true only in the legitimate interest branch.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.view.View

import animation.HashHelper

import org.json.JSONException
import org.json.JSONObject

class ParentStatusClickListener(
    val type: Int,
    val holder: SubGroupViewHolder,
    val adapter: HeldCampaign,
    val subGroupsJson: JSONObject,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            LEGIT_INT -> {
                with(adapter) {
                    try {
                        // getString throws when parent is missing, so such a row only logs;
                        // groupId is optional and falls back to an empty string.
                        val parentId = subGroupsJson.getString("parent")
                        val cId = subGroupsJson.optString("groupId", "")

                        setParentStatus(
                            parentId,
                            holder.legitIntToggle.isChecked,
                            cId, true
                        )
                    } catch (e: JSONException) {
                        HashHelper.logException("Error while updating parent status ", e, 6, "OTPCDetailsAdapter")
                    }
                }
            }
            CONSENT -> {
                with(adapter) {
                    try {
                        val parentId = subGroupsJson.getString("parent")
                        val cId = subGroupsJson.optString("groupId", "")
                        setParentStatus(parentId, holder.consentToggle.isChecked, cId, false)
                    } catch (e: JSONException) {
                        HashHelper.logException(
                            "Error while setting parent status ",
                            e,
                            6,
                            "OTPCDetailsAdapter"
                        )
                    }
                }
            }
            else -> { // CONSENT_NON_IAB
                with(adapter) {
                    try {
                        val parentId = subGroupsJson.getString("parent")
                        val cId = subGroupsJson.optString("groupId", "")
                        setParentStatus(
                            parentId,
                            holder.consentToggleNonIab.isChecked,
                            cId, false
                        )
                    } catch (e: JSONException) {
                        HashHelper.logException(
                            "Error while setting parent status ",
                            e,
                            6,
                            "OTPCDetailsAdapter"
                        )
                    }
                }
            }
        }
    }

    /**
     * Instance fields matched in the when; any value besides 0 and 1 takes the non-IAB consent
     * path.
     */
    private val LEGIT_INT = 0
    private val CONSENT = 1
}
