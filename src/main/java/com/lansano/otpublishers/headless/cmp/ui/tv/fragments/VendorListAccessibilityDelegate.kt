/*
 * Maps accessibility clicks on VendorListTvFragment controls to the fragment's actions, one
 * control per variant. Variants 0, 1, 2 and 10 apply alphabet filters, each passing a filter view
 * with its label string. Variant 3 opens the filter dialog, and 4 to 6 send consent action codes
 * with descriptive labels. Variants 7 and 8 close the consent UI through TvStyleUtils, differing
 * only in event name, and 9 toggles the vendor tab. Any other value dismisses the fragment. Node
 * info gains an explicit click action only for 8 and 11. Every branch consumes ACTION_CLICK and
 * hands other actions to super.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils

/**
 * Accessibility delegate for the views of [VendorListTvFragment].
 */
class VendorListAccessibilityDelegate(
    private val fragment: VendorListTvFragment,
    private val variant: Int
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when (variant) {
            // Only 8 and 11 add ACTION_CLICK. Another unlisted value such as 12 still dismisses on
            // click through the else branch but does not advertise the action.
            8 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }
            11 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }
            else -> super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        when (variant) {
            0 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Variants 0, 1, 2 and 10 differ only in the filter view and label string
                    // passed: here filterAlphabetGL with "G_L".
                    fragment.onAlphabetFilterClick(fragment.filterAlphabetGL, "G_L")
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            1 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.onAlphabetFilterClick(fragment.filterAlphabetMR, "M_R")
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            2 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.onAlphabetFilterClick(fragment.filterAlphabetSZ, "S_Z")
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            3 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.showFilterDialog()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            4 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Each consent variant passes a code and a label together: 4 passes 31, 5
                    // passes 32 and 6 passes 33.
                    fragment.onConsentAction(31, "VendorList - Allow All")
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            5 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.onConsentAction(32, "VendorList - Reject All")
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            6 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.onConsentAction(33, "VendorList - Confirm")
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            7 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Closes the consent UI with the fragment's activity, sdk, eventHandler and
                    // dataUtils. Only the event name differs from variant 8.
                    TvStyleUtils.closeConsentUi(
                        fragment.activity,
                        fragment.sdk,
                        fragment.eventHandler,
                        "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING",
                        fragment.dataUtils
                    )
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            8 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    TvStyleUtils.closeConsentUi(
                        fragment.activity,
                        fragment.sdk,
                        fragment.eventHandler,
                        "VENDOR_LIST_CLOSE",
                        fragment.dataUtils
                    )
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            9 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Toggles the vendor tab on click. This variant adds no explicit click action
                    // to its node info.
                    fragment.toggleVendorTab()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            10 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.onAlphabetFilterClick(fragment.filterAlphabetAF, "A_F")
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            else -> {
                // variant 11
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Sets vlBack's accessibility importance to 2 before dismissing. Every variant
                    // outside 0 to 10, not only 11, takes this path.
                    fragment.vlBack.setImportantForAccessibility(2)
                    fragment.dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }
}
