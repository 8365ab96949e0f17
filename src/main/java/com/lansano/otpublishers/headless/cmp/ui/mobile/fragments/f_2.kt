/*
 * Handles clicks on one of six consent toggles in the g_2 fragment. Each branch reads the toggle's
 * checked state and passes it, with the fragment's current groupId, to the fragment's q or n
 * methods. Some branches then also call p and u. The legitimate-interest branches also update g0
 * and, when E0 is set, send a b_2 event of type 11 carrying the group ID and a 1 or 0 state.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import com.lansano.otpublishers.headless.Internal.Event.b_2
import dialogs.OTDialogUtils
import logging.LogUtils
import org.json.JSONException

// a selects which toggle of the fragment b this listener handles
internal class f_2(val b: g_2, val a: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Read once per click, so every call in the chosen branch uses the same group ID.
        val groupId = b.groupId
        when (a) {
            0 -> {
                try {
                    b.parentGroupConsentToggle.apply {
                        b.q(groupId, isChecked, this)
                        // b.p runs only when the shared D0 object has a non-empty
                        // firstPartyCookies array; a null D0, a missing key or an empty array all
                        // skip it.
                        val cookies = app.ui.util.D0?.optJSONArray("firstPartyCookies")
                        if (cookies != null && cookies.length() > 0) {
                            b.p(groupId, isChecked)
                        }
                        b.u(this, false)
                    }
                } catch (e: JSONException) {
                    // A JSONException from any call in the block is logged with priority 6 and not
                    // rethrown, so the steps after the failing call are skipped.
                    LogUtils.logError(
                        "Error in setting subgroup consent parent for parentGroupConsentToggle ",
                        e,
                        6,
                        "OneTrust"
                    )
                }
            }
            1 -> {
                try {
                    b.parentGroupConsentToggleNonIab.apply {
                        b.q(groupId, isChecked, this)
                        val cookies = app.ui.util.D0?.optJSONArray("firstPartyCookies")
                        if (cookies != null && cookies.length() > 0) {
                            b.p(groupId, isChecked)
                        }
                        b.u(this, false)
                    }
                } catch (e: JSONException) {
                    LogUtils.logError(
                        "Error in setting subgroup consent parent for parentGroupConsentToggleNonIab ",
                        e,
                        6,
                        "OneTrust"
                    )
                }
            }
            2 -> {
                try {
                    b.parentGroupLegitIntToggle.apply {

                        // Example: a checked toggle gives leg 1 and consentBoolean true; the
                        // integer goes into the event and the boolean into the update calls.
                        val leg = if (this.isChecked) 1 else 0
                        val consentBoolean = leg == 1
                        b.g0?.updatePurposeLegitInterest(
                            groupId,
                            consentBoolean
                        )
                        val eventDetails = b_2(11, 0)
                        eventDetails.c = groupId
                        eventDetails.b = leg
                        // The event is sent only when E0 is non-null; g0 is updated either way,
                        // and a null g0 skips only that update.
                        if (app.ui.util.E0 != null) {
                            OTDialogUtils.sendEvent(eventDetails, b.y0)
                        }
                        b.n(this, consentBoolean)
                        b.u(this, true)

                    }
                } catch (e: JSONException) {
                    LogUtils.logError(
                        "Error in setting subgroup consent parent for parentGroupLegitIntToggle ",
                        e,
                        6,
                        "OneTrust"
                    )
                }
            }
            // Unlike branches 0 and 1, branches 3 and 4 call p without the firstPartyCookies
            // check, skip u and catch no JSONException.
            3 ->{
                b.groupConsentToggle.apply {
                    b.q(groupId, isChecked, this)
                    b.p(groupId, isChecked)
                }
            }
            4 ->{
                b.groupConsentToggleNonIab.apply {
                    b.q(groupId, isChecked, this)
                    b.p(groupId, isChecked)
                }
            }
            else -> {
                // Every value of a other than 0 to 4 lands here; it repeats branch 2 without the u
                // call and without catching JSONException.
                b.groupLegIntToggle.apply {

                    val leg = if (this.isChecked) 1 else 0
                    val consentBoolean = leg == 1
                    b.g0?.updatePurposeLegitInterest(
                        groupId,
                        consentBoolean
                    )
                    val eventDetails = b_2(11, 0)
                    eventDetails.c = groupId
                    eventDetails.b = leg
                    if (app.ui.util.E0 != null) {
                        OTDialogUtils.sendEvent(eventDetails, b.y0)
                    }

                    b.n(this, consentBoolean)

                }
            }
        }
    }

}
