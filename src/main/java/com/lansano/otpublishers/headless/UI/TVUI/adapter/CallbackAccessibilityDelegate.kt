package com.lansano.otpublishers.headless.UI.TVUI.adapter

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/** A screen reader's click on a consent TV control runs [onInvoke], as the remote's select key does. */
class CallbackAccessibilityDelegate(private val onInvoke: () -> Any?) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) return super.performAccessibilityAction(host, action, args)
        onInvoke()
        return true
    }
}
