package com.lansano.otpublishers.headless.UI.TVUI.fragments

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Gives a screen reader's focus to [view] once a consent TV screen has settled ([kind] tells the
 * screen that posted it: 7 the preference centre's group details).
 */
class DelayedAccessibilityRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
