/*
 * Makes a host view read to accessibility services as a checkable CheckBox. Its checked state
 * comes from one of three checkboxes on the group detail fragment, chosen by the type code.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckboxCompatAccessibilityDelegate(
    val type: Int,
    val fragment: TvGroupDetailFragment
) : AccessibilityDelegateCompat() {

    /**
     * Describes the host as a checkable CheckBox whose state follows the fragment's checkbox.
     *
     * @param host The View that initialized the AccessibilityNodeInfoCompat object.
     * @param info The AccessibilityNodeInfoCompat to initialize.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        when(type) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.setCheckable(true)

                info.setChecked(fragment.purposeCheckBox!!.isChecked)

                info.setClassName(android.widget.CheckBox::class.java.getName())
            }
            1 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.setCheckable(true)

                // Type 1 and any other code report the opposite of their checkbox's state, so a
                // checked consent-on box is announced as unchecked. Type 0 reports purposeCheckBox
                // as it is. Each branch throws if its checkbox is null.
                info.setChecked(!fragment.consentOnCheckBox!!.isChecked)

                info.setClassName(android.widget.CheckBox::class.java.getName())
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)

                info.setCheckable(true)

                info.setChecked(!fragment.consentOffCheckBox!!.isChecked)

                info.setClassName(android.widget.CheckBox::class.java.getName())
            }
        }
    }

}
