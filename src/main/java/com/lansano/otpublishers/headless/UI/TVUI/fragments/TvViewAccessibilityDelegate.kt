package com.lansano.otpublishers.headless.UI.TVUI.fragments

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * The root view of a consent TV screen ([kind] 1: the banner): a container that screen readers pass
 * over, so that they read its texts and controls one by one.
 */
class TvViewAccessibilityDelegate(private val kind: Int) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isFocusable = false
        info.isScreenReaderFocusable = false
    }
}
