/*
 * Turns a click on one of the vendor detail screen's two toggles into a UiEvent and sends it to
 * the fragment's event listener. The vendor id, toggle state and listener are read from the
 * fragment on each click, so the fragment's views must exist before a click arrives.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/**
 * One instance is attached per toggle, and the fragment is kept so that its state is read fresh on
 * every click.
 */
class VendorToggleClickListener(val fragment: VendorDetailFragment,
    val toggleType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: consent toggle, otherwise the legitimate-interest toggle
        when (toggleType) {
            0 -> {
                val uiEvent = UiEvent(15, 0)
                // A null vendorId becomes an empty string, so the event is still sent.
                uiEvent.vendorId = fragment.vendorId ?: ""
                // value carries the toggle's state: 1 when checked, 0 when unchecked.
                if (fragment.vdConsentToggle.isChecked) uiEvent.value = 1 else uiEvent.value = 0
                uiEvent.group = "iab"
                // With no listener set, the event is dropped and an error is logged instead of
                // throwing.
                fragment.eventListener?.onEvent(uiEvent)
                    ?: OTLogger.log(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
            }

            else -> {
                val uiEvent = UiEvent(16, 0)
                uiEvent.vendorId = fragment.vendorId ?: ""
                // Same state encoding as the consent branch, but this event gets no group.
                if (fragment.vdLegIntToggle.isChecked) uiEvent.value = 1 else uiEvent.value = 0

                fragment.eventListener?.onEvent(uiEvent)
                    ?: OTLogger.log(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
            }
        }
    }
}
