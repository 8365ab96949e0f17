package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox

/**
 * Type 0 handles clicks on the privacy-policy control, and any other type acts as the consent
 * checkbox. Only type 1 also describes its node as a checkbox.
 */
class ConsentAccessibilityDelegate(
    val type: Int,
    val fragment: VendorDetailsTvFragment
) : View.AccessibilityDelegate() {
    /**
     * Called when initializing an [AccessibilityNodeInfo] to represent
     * a host.
     *
     *
     * Calling `super.onInitializeAccessibilityNodeInfo(host, info)` as the first statement will
     * ensure that any default behavior is known, and may be intentionally avoided.
     *
     * @param host The View hosting the delegate.
     * @param info The instance to initialize.
     */
    public override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
    ) {
        when (type) {
            1 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)

                info.isCheckable = true
                info.className = CheckBox::class.java.getName()
                info.isChecked = fragment.consentCheckbox.isChecked
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        }
    }

    /**
     * Performs the specified action on a view.
     *
     *
     * Calling `super.performAccessibilityAction(host, action)` as the first statement will
     * ensure that any default behavior is known, and may be intentionally avoided.
     *
     * @param action The action to perform.
     * @return If the action was consumed.
     */
    public override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        return when (type) {
            0 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Either value may be null when the vendor data is absent. Both are passed to
                    // the QR code fragment unchanged.
                    val policyUrl = fragment.vendorDetails?.optString("policyUrl")
                    val vendorTitle = fragment.vendorData?.vendorsPolicyText
                    val vendorQrCodeFragment = TvVendorQrCodeFragment()
                    val bundle = Bundle()
                    bundle.putString("OTTVQrCode", "QRCode")
                    vendorQrCodeFragment.arguments = bundle
                    vendorQrCodeFragment.qrCodeUrl = policyUrl
                    vendorQrCodeFragment.vendorTitle = vendorTitle
                    // This is assigned through the class, not the instance, so it is shared by
                    // every TvVendorQrCodeFragment. It is set before show().
                    TvVendorQrCodeFragment.uiProperty =
                        VendorDetailsTvFragment.pcProperty
                    vendorQrCodeFragment.show(fragment.childFragmentManager, "QRCode")
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
            else -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // The flag is set before flipping the checkbox, so any checked-change handling
                    // the flip triggers already sees it.
                    fragment.skipConsentChange = true
                    fragment.consentCheckbox.isChecked = !fragment.consentCheckbox.isChecked
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
        }
    }
}
