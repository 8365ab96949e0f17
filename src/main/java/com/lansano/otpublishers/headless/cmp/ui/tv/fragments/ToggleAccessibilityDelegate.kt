/*
 * Provides accessibility hooks for controls on the group detail fragment, chosen by a type code.
 * Type 0 presents its host as a checkable CheckBox; only while accessibility is enabled does it
 * report legIntCheckBox's state and turn a click into toggleConsent. Types 1 and 2 and any other
 * code turn a click into the policy dialog, the vendor list or the SDK list. Any action not
 * handled falls back to the default.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox

class ToggleAccessibilityDelegate(
    private val type: Int,
    private val fragment: TvGroupDetailFragment
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when(type) {
            0 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
                info.isCheckable = true
                info.className = CheckBox::class.java.getName()
                // With accessibility off, the checked state stays as the default initialization
                // left it. Throws if appContext is null.
                if (AccessibilityAnnouncer.isAccessibilityEnabled(fragment.appContext!!)){
                    info.isChecked = fragment.legIntCheckBox!!.isChecked
                }
            }
            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return when(type) {
            0 -> {
                // When isAccessibilityEnabled reports false, even a click goes to the default
                // handling, so toggleConsent runs only when it reports true.
                if (AccessibilityAnnouncer.isAccessibilityEnabled(fragment.appContext!!)) {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        fragment.toggleConsent()
                        true
                    } else {
                        super.performAccessibilityAction(host, action, args)
                    }
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
            // Types other than 0 leave the node info at its default and only redirect the click.
            1 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.showPolicyDialog()
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
            2 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.showVendorList()
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
            else -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    fragment.showSdkList()
                    true
                } else {
                    super.performAccessibilityAction(host, action, args)
                }
            }
        }
    }
}
