package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * A screen reader's click on one of the TV banner's controls, by [kind]: 0 manage preferences,
 * 1 accept, 2 reject, 3 vendor list, 4 close text, 5 close icon; it does what the remote's select
 * key does on them.
 */
class BannerTvAccessibilityDelegate(private val fragment: BannerTvFragment, private val kind: Int) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) return super.performAccessibilityAction(host, action, args)
        val listener = fragment.listener ?: return false
        when (kind) {
            0 -> listener.showPreferenceCenter()
            1 -> listener.onActionClicked(11)
            2 -> listener.onActionClicked(12)
            3 -> listener.onActionClicked(15)
            4 -> listener.onActionClicked(16)
            5 -> listener.onActionClicked(13)
        }
        return true
    }
}
