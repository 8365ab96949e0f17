/*
 * Exposes the two checkboxes of a ConsentFragment to accessibility services as checkable CheckBox
 * nodes and handles their click action. The variant given at construction picks which box is
 * described and which click rules apply, and both methods branch on it in the same way. Node info
 * copies the box's isChecked at the moment it is queried, while a click changes the fragment's
 * checkbox states and may record consent through setConsent. A click is consumed only when the
 * fragment has a context and AccessibilityAnnouncer reports accessibility enabled; otherwise it
 * falls through to the platform delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Checkbox accessibility delegate for TV UI.
 *
 * [CLASS_VARIANT_CONSENT_CHECKBOX] describes the consent checkbox of [ConsentFragment];
 * any other [variant] describes its off checkbox.
 */
class CheckBoxAccessibilityDelegate(
    private val fragment: ConsentFragment,
    private val variant: Int
) : View.AccessibilityDelegate() {

    companion object {
        /** Consent checkbox variant. */
        const val CLASS_VARIANT_CONSENT_CHECKBOX = 0
    }

    /**
     * Calls super first so the default node fields are filled in, then sets the class name and
     * checkable flag so services announce the host as a checkbox whatever its real view type. The
     * checked state comes from consentCheckBox for variant 0 and from offCheckBox for every other
     * value.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when (variant) {
            CLASS_VARIANT_CONSENT_CHECKBOX -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                info.isCheckable = true
                info.className = "android.widget.CheckBox"
                info.isChecked = fragment.consentCheckBox.isChecked
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                info.className = "android.widget.CheckBox"
                info.isCheckable = true
                info.isChecked = fragment.offCheckBox.isChecked
            }
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        when (variant) {
            CLASS_VARIANT_CONSENT_CHECKBOX -> {
                val context = fragment.fragmentContext
                if (context != null && AccessibilityAnnouncer.isAccessibilityEnabled(context)) {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // In bulk mode the consent box toggles, so an unchecked box becomes
                        // checked and setConsent(true) is called. Otherwise the click acts only
                        // when onCheckBox is unchecked: it selects on and clears off as a pair.
                        if (fragment.isBulkMode) {
                            val newState = !fragment.consentCheckBox.isChecked
                            fragment.consentCheckBox.isChecked = newState
                            fragment.setConsent(newState)
                        } else if (!fragment.onCheckBox.isChecked) {
                            fragment.setConsent(true)
                            fragment.onCheckBox.isChecked = true
                            fragment.offCheckBox.isChecked = false
                        }
                        // Returns true even when nothing changed, so super never receives the
                        // click.
                        return true
                    }
                }
            }
            else -> {
                val context = fragment.fragmentContext
                if (context != null && AccessibilityAnnouncer.isAccessibilityEnabled(context)) {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        // In bulk mode only the off box toggles and setConsent is not called.
                        // Otherwise, if off is not already checked, the click records consent
                        // false, clears on and checks off.
                        if (fragment.isBulkMode) {
                            fragment.offCheckBox.isChecked = !fragment.offCheckBox.isChecked
                        } else if (!fragment.offCheckBox.isChecked) {
                            fragment.setConsent(false)
                            fragment.onCheckBox.isChecked = false
                            fragment.offCheckBox.isChecked = true
                        }
                        return true
                    }
                }
            }
        }
        // Reached for non-click actions, or when the context is null or accessibility is off. The
        // platform default then handles the action.
        return super.performAccessibilityAction(host, action, args)
    }
}
