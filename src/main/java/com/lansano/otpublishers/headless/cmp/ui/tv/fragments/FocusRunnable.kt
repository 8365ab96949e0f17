/*
 * Moves accessibility focus to the consent-on card for type 0, or to the consent-off card for any
 * other type, and throws if that card is null.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityNodeInfo

class FocusRunnable(
    val type: Int,
    val fragment: TvGroupDetailFragment
) : Runnable {

    override fun run() {
        when(type) {
            0 -> fragment.consentOnCard!!.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            else -> fragment.consentOffCard!!.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }
}
