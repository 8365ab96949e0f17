/*
 * Pushes a switch change in a sub-group row into the SDK held by the adapter, reports it to the
 * adapter's UI event listener, and recolors the switch that fired. The type given at construction
 * picks the switch and the SDK call: 0 is the consent toggle, 1 the non-IAB consent toggle, and
 * any other value the legitimate interest toggle. Every branch keeps the same order: read the
 * group id, update the SDK, send the event, then recolor. The adapter supplies the SDK, listener,
 * context, title and on/off colors.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.widget.CompoundButton

import animation.HashHelper

import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

import ui.OTDialogUtils

import org.json.JSONException
import org.json.JSONObject

class ConsentSwitchListener(
    val type: Int,
    val holder: SubGroupViewHolder,
    val adapter: HeldCampaign,
    val groupJson: JSONObject,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            CONSENT_SWITCH -> {
                with(adapter) {
                    try {
                        // getString throws JSONException when groupJson has no groupId; the catch
                        // then skips the SDK update, the event and the recolor, so the switch
                        // keeps its new position with its old colors.
                        val cid =  groupJson.getString("groupId")
                        otPublishersHeadlessSDK.updatePurposeConsent(
                            cid,
                            isChecked
                        )
                        // consentStatus mirrors the new switch state as 1 for on and 0 for off,
                        // and the SDK is already updated before any listener hears of it.
                        sendUiEvent(UiEvent(7, 0).apply {
                            groupId = cid
                            consentStatus = if (isChecked) 1 else 0
                        })

                        if (isChecked) {
                            OTDialogUtils.applySwitchColors(context, holder.consentToggle, dPTitle, toggleOnColor)
                        } else {
                            OTDialogUtils.applySwitchColors(context, holder.consentToggle, dPTitle, toggleOffColor)
                        }
                    } catch (e: JSONException) {
                        HashHelper.logException("Error while updating consent status ", e, 6, "OTPCDetailsAdapter")
                    }
                }
            }
            CONSENT_SWITCH_NON_IAB -> {
                with(adapter) {
                    try {
                        val cid =  groupJson.getString("groupId")
                        otPublishersHeadlessSDK.updatePurposeConsent(
                            cid,
                            isChecked
                        )
                        sendUiEvent(UiEvent(7, 0).apply {
                            groupId = cid
                            consentStatus = if (isChecked) 1 else 0
                        })

                        if (isChecked) {
                            OTDialogUtils.applySwitchColors(context, holder.consentToggleNonIab, dPTitle, toggleOnColor)
                        } else {
                            OTDialogUtils.applySwitchColors(context, holder.consentToggleNonIab, dPTitle, toggleOffColor)
                        }
                    } catch (e: JSONException) {
                        HashHelper.logException("Error while updating consent status ", e, 6, "OTPCDetailsAdapter")
                    }
                }
            }
            else  -> {
                with(adapter) {
                    try {
                        val cid =  groupJson.getString("groupId")
                        // Any type other than the two consent constants lands here, so a wrong
                        // type changes legitimate interest instead of consent.
                        otPublishersHeadlessSDK.updatePurposeLegitInterest(
                            cid,
                            isChecked
                        )
                        sendUiEvent(UiEvent(11, 0).apply{
                            groupId = cid
                            consentStatus = if (isChecked) 1 else 0

                        })

                        if (isChecked) {
                            OTDialogUtils.applySwitchColors(context, holder.legitIntToggle, dPTitle, toggleOnColor)
                        } else {
                            OTDialogUtils.applySwitchColors(context, holder.legitIntToggle, dPTitle, toggleOffColor)
                        }
                    } catch (e: JSONException) {
                        HashHelper.logException("Error while updating LI status ", e, 6, "OTPCDetailsAdapter")
                    }
                }
            }
        }
    }

    /**
     * Reads the adapter's listener on every call rather than caching it, so a listener set after
     * this object was built is still used; with none set the event is dropped after logging, while
     * the SDK change stands.
     */
    private fun sendUiEvent(event: UiEvent) {
        val listener = adapter.uiEventListener
        if (listener != null) {
            listener.onEvent(event)
        } else {
            OTLogger.b(
                6,
                "OneTrust",
                "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
            )
        }
    }

    /**
     * ParentStatusClickListener numbers its types differently, with 0 meaning legitimate interest
     * there.
     */
    private val CONSENT_SWITCH = 0
    private val CONSENT_SWITCH_NON_IAB = 1
}
