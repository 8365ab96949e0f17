/*
 * Handles accessibility clicks for three controls of a VendorListFilterFragment, with the variant
 * selecting the control. Variant 0 applies the current purposes and closes, 1 clears the selection
 * and announces it, and any other value closes without applying. Only variant 2 adds an explicit
 * click action to its node info. Non-click actions fall back to the platform delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Accessibility delegate for the views of [VendorListFilterFragment].
 */
class FilterDialogAccessibilityDelegate(
    private val dialog: VendorListFilterFragment,
    private val variant: Int
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when (variant) {
            // Only exactly 2 gets ACTION_CLICK added. Variants 0, 1 and other values keep whatever
            // super reports.
            2 -> {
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
                    // The purposes reach the callback only when both are non-null. Dismiss runs
                    // either way, so the dialog closes even with nothing to apply.
                    val purposes = dialog.purposes
                    if (purposes != null) {
                        dialog.callback?.updateFilteredList(purposes)
                    }
                    dialog.dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            1 -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Clears both the adapter's selection and dialog.purposes so they stay in
                    // step. A later variant 0 click then passes an empty list to
                    // updateFilteredList.
                    dialog.filterAdapter?.selectedItems = ArrayList()
                    dialog.filterAdapter?.notifyDataSetChanged()
                    dialog.purposes = ArrayList()
                    val ctx = dialog.fragmentActivity
                    if (ctx != null) {
                        // Spoken only when the activity is non-null. A missing
                        // vendorListUIProperty or message yields an empty string.
                        AccessibilityAnnouncer.announce(
                            ctx,
                            VendorListFilterFragment.vendorListUIProperty?.clearFiltersAnnouncement ?: ""
                        )
                    }
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
            else -> {
                // variant 2
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Closes without calling the callback, so the filtered list stays as it was.
                    dialog.dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }
}
