package com.lansano.otpublishers.headless.UI.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat as b_2
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as d_2
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as f_2

/**
 * This class will set custom description for click action
 * @param [label] is text about the action
 * @param [mode] selects the variant of the delegate
 */
internal class ClickActionDelegate(private val label: String, private val mode: Int) :
    b_2() {
    override fun onInitializeAccessibilityNodeInfo(view: View, info: f_2) {
        when (mode) {
            0 -> {
                // The view's default node info is initialized first, and the labelled ACTION_CLICK
                // entry is added after it. Both values of mode run these same steps.
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.addAction(
                    d_2(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        label
                    )
                )
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(view, info)
                info.addAction(
                    d_2(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        label
                    )
                )
            }
        }
    }
}
