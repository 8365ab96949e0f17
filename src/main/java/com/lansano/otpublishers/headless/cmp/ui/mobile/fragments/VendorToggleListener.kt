/*
 * Reacts to check-state changes on the vendor detail screen's consent and legitimate-interest
 * toggles. It writes the new state to the fragment's headless SDK for the vendor under the "iab"
 * group, then recolors that toggle. A toggleType of 0 picks the consent branch. The SDK update is
 * skipped when headlessSdk is null, and the recoloring is skipped when uiUtils is null. The
 * fragment must be attached, because recoloring calls requireContext.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.widget.CompoundButton
import dialogs.OTDialogUtils

class VendorToggleListener(val fragment: VendorDetailFragment, val toggleType: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // 0: consent toggle, otherwise the legitimate-interest toggle
        when (toggleType) {
            0 -> {
                // The SDK is updated before the colors change, and a null vendorId is sent as an
                // empty string.
                fragment.headlessSdk?.updateVendorConsent(
                    "iab",
                    fragment.vendorId ?: "",
                    isChecked
                )

                // A checked toggle gets consentActiveColor and an unchecked one gets
                // consentInactiveColor; headerColor is passed in both cases.
                if (isChecked) {
                    // uiUtils only gates this call, since its value is not passed on, so colors
                    // are applied only when it is non-null.
                    fragment.uiUtils?.let {
                        OTDialogUtils.applyToggleColors(
                            fragment.requireContext(),
                            fragment.vdConsentToggle,
                            fragment.headerColor,
                            fragment.consentActiveColor
                        )
                    }
                } else {
                    fragment.uiUtils?.let {
                        OTDialogUtils.applyToggleColors(
                            fragment.requireContext(),
                            fragment.vdConsentToggle,
                            fragment.headerColor,
                            fragment.consentInactiveColor
                        )
                    }
                }
            }

            else -> {
                // Same flow as the consent branch, but it records legitimate interest and acts on
                // vdLegIntToggle.
                fragment.headlessSdk?.updateVendorLegitInterest(
                    "iab",
                    fragment.vendorId ?: "",
                    isChecked
                )

                // The legitimate-interest toggle reuses the consent active and inactive colors.
                if (isChecked) {
                    fragment.uiUtils?.let {
                        OTDialogUtils.applyToggleColors(
                            fragment.requireContext(),
                            fragment.vdLegIntToggle,
                            fragment.headerColor,
                            fragment.consentActiveColor
                        )
                    }
                } else {
                    fragment.uiUtils?.let {
                        OTDialogUtils.applyToggleColors(
                            fragment.requireContext(),
                            fragment.vdLegIntToggle,
                            fragment.headerColor,
                            fragment.consentInactiveColor
                        )
                    }
                }
            }
        }
    }
}
