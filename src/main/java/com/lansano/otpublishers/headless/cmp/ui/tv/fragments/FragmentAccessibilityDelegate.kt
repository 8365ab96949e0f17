/*
 * Routes accessibility clicks on PreferenceCenterFragment controls to fragment operations, with
 * the variant chosen at construction. Variants 0 and 1 forward fixed codes to
 * tvFragment.handleDpadKey. Variants 2 and 3 change checkbox states, toggling on a TV layout and
 * switching the on/off pair otherwise. Variant 4 opens the illustration details dialog in the
 * child fragment manager, and 5 and any other value trigger allow-all or reject-all. Only 2 and 3
 * add an explicit click action to node info. Each branch consumes only ACTION_CLICK and hands
 * other actions to super. The branches use !!, so the views and tvFragment they touch must be set
 * before a click arrives.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.ui.helpers.ViewUtils

/**
 * Clickable-view accessibility delegate for [PreferenceCenterFragment].
 *
 * Variants 0 and 1 forward a click to the TV fragment, variants 2 and 3 update the consent and
 * legitimate-interest checkboxes, variant 4 shows the illustration details dialog, variant 5
 * calls [PreferenceCenterFragment.onAllowAll] and any other variant calls
 * [PreferenceCenterFragment.onRejectAll].
 */
class FragmentAccessibilityDelegate(
    private val fragment: PreferenceCenterFragment,
    private val variant: Int
) : View.AccessibilityDelegate() {


    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {

        when (variant) {

            // Variants 2 and 3 advertise ACTION_CLICK; every other variant keeps the default node
            // info, even though its click is still handled below.
            2 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }

            3 -> {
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
                    // Passes the fixed code 17 to tvFragment, which must be non-null. Variant 1
                    // differs only in passing 18.
                    fragment.tvFragment!!.handleDpadKey(17)
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            1 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.tvFragment!!.handleDpadKey(18)
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            2 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // On a TV layout the consent box toggles: unchecked becomes checked, the new
                    // state is logged, and setConsent(true) is called. Otherwise the click acts
                    // only when onCheckBox is unchecked, recording consent true and switching the
                    // pair to on.
                    if (fragment.isTvLayout) {
                        val newState = !fragment.consentCheckBox!!.isChecked
                        fragment.consentCheckBox!!.isChecked = newState
                        ViewUtils.log("updateStatusForConsentCheckBox: ", 3, fragment.logTag, newState)
                        fragment.setConsent(newState)
                    } else if (!fragment.onCheckBox!!.isChecked) {
                        fragment.setConsent(true)
                        fragment.onCheckBox!!.isChecked = true
                        fragment.offCheckBox!!.isChecked = false
                    }
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            3 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // On a TV layout only legIntCheckBox toggles, without calling setConsent,
                    // unlike variant 2. Otherwise, if off is unchecked, the click records consent
                    // false and switches the pair to off.
                    if (fragment.isTvLayout) {
                        fragment.legIntCheckBox!!.isChecked = !fragment.legIntCheckBox!!.isChecked
                    } else if (!fragment.offCheckBox!!.isChecked) {
                        fragment.setConsent(false)
                        fragment.onCheckBox!!.isChecked = false
                        fragment.offCheckBox!!.isChecked = true
                    }
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            4 -> {
                // Non-click actions return early. From here on the click is always consumed, even
                // when a dialog is already showing.
                if (action != AccessibilityNodeInfo.ACTION_CLICK) {
                    return super.performAccessibilityAction(host, action, args)
                }
                val childFm = fragment.childFragmentManager
                // The tag lookup prevents a second dialog. A new one is created only when nothing
                // is registered under the tag or the found fragment is not added.
                val dialog = childFm.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG")
                if (dialog == null || !dialog.isAdded()) {
                    val newDialog = TvIllustrationDetailFragment()
                    newDialog.pcDataUtils = fragment.pcDataUtils
                    val groupJson = fragment.groupObject
                    if (groupJson != null) {
                        // hadGroup is read before the assignment. populateDetails runs only if the
                        // new dialog already held a non-null group; otherwise the group is only
                        // assigned.
                        val hadGroup = newDialog.group != null
                        newDialog.group = groupJson
                        if (hadGroup) {
                            newDialog.populateDetails()
                        }
                    }
                    // The tag passed here must match the lookup above, or the duplicate check
                    // never finds the shown dialog.
                    newDialog.show(childFm, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
                }
                return true
            }
            5 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.onAllowAll()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            else -> {
                // Any variant outside 0 to 5, for example 6 or -1, ends here and calls onRejectAll
                // on click.
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.onRejectAll()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }
}
