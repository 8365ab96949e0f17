/*
 * Replaces the spoken description of a view's click action with a label from the caller, for
 * accessibility services such as screen readers. The base delegate first fills in the node info,
 * and then a click action carrying the label is added on top of it.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * This class will set custom description for click action
 * @param [label] is text about the action
 * @param [mode] selects the variant of the delegate
 */
internal class ClickActionDelegate(private val label: String, private val mode: Int) :
    AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
        // Mode 0 and every other mode run the same two steps, so the mode value does not change
        // the result.
        when (mode) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.addAction(
                    AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        label
                    )
                )
            }
            else -> {
                // Calling super before addAction keeps the default node setup, and the labelled
                // click action is then added to it.
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.addAction(
                    AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        label
                    )
                )
            }
        }
    }
}
