/*
 * Fills in accessibility node info for the checkboxes of a PreferenceCenterFragment, with the
 * variant given at construction picking the box. Each branch first passes the raw node to
 * originalDelegate, then marks the NodeInfo wrapper checkable with the CheckBox class name. Only
 * the source and sense of the checked state differ between variants. No action handling is defined
 * here.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import delegate.AccessibilityDelegateWrapper
import nodeinfo.NodeInfo

/**
 * Checkbox accessibility-node-info delegate for TV UI.
 *
 * Describes the checkboxes of [PreferenceCenterFragment] as checkable CheckBox nodes:
 *
 *  - variant 0 -- consent checkbox, reports its checked state.
 *  - variant 1 -- off checkbox, reports its checked state.
 *  - variant 2 -- LegInt checkbox, reports the opposite state.
 *  - variant 3 -- on checkbox, reports the opposite state.
 *  - other variants -- off checkbox, reports the opposite state.
 */
class CheckBoxNodeInfoDelegate(
    private val fragment: PreferenceCenterFragment,
    private val variant: Int
) : AccessibilityDelegateWrapper() {

    /**
     * Every branch runs originalDelegate before the setters, so the checkable, checked and class
     * values written afterwards replace whatever it set.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: NodeInfo) {
        when (variant) {
            0 -> {
                originalDelegate.onInitializeAccessibilityNodeInfo(host, info.accessibilityNodeInfo)
                val nodeInfoCompat = info
                nodeInfoCompat.setCheckable(true)
                // Variants 0 and 1 treat a null checkbox as unchecked, so node info can be built
                // before that view exists.
                val newState = fragment.consentCheckBox != null && fragment.consentCheckBox!!.isChecked
                nodeInfoCompat.setChecked(newState)
                nodeInfoCompat.setClassName("android.widget.CheckBox")
            }
            1 -> {
                originalDelegate.onInitializeAccessibilityNodeInfo(host, info.accessibilityNodeInfo)
                val nodeInfoCompat = info
                nodeInfoCompat.setCheckable(true)
                val newState = fragment.offCheckBox != null && fragment.offCheckBox!!.isChecked
                nodeInfoCompat.setChecked(newState)
                nodeInfoCompat.setClassName("android.widget.CheckBox")
            }
            2 -> {
                originalDelegate.onInitializeAccessibilityNodeInfo(host, info.accessibilityNodeInfo)
                val nodeInfoCompat = info
                nodeInfoCompat.setCheckable(true)
                // Variants 2, 3 and any other report the inverse of the box, so a checked
                // legIntCheckBox is announced as unchecked. These branches use !!, so the box must
                // be non-null or a NullPointerException is thrown.
                val newState = !fragment.legIntCheckBox!!.isChecked
                nodeInfoCompat.setChecked(newState)
                nodeInfoCompat.setClassName("android.widget.CheckBox")
            }
            3 -> {
                originalDelegate.onInitializeAccessibilityNodeInfo(host, info.accessibilityNodeInfo)
                val nodeInfoCompat = info
                nodeInfoCompat.setCheckable(true)
                val newState = !fragment.onCheckBox!!.isChecked
                nodeInfoCompat.setChecked(newState)
                nodeInfoCompat.setClassName("android.widget.CheckBox")
            }
            else -> {
                originalDelegate.onInitializeAccessibilityNodeInfo(host, info.accessibilityNodeInfo)
                val nodeInfoCompat = info
                nodeInfoCompat.setCheckable(true)
                // Any unlisted variant, for example 4, reads offCheckBox like variant 1 but
                // inverts it, and requires the box to be non-null.
                val newState = !fragment.offCheckBox!!.isChecked
                nodeInfoCompat.setChecked(newState)
                nodeInfoCompat.setClassName("android.widget.CheckBox")
            }
        }
    }
}
