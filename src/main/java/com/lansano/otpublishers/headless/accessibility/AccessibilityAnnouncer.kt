/*
 * Posts a spoken announcement of the given text through the accessibility manager when run, so it
 * can be handed to a handler or view and run later. Every mode builds an announcement event, adds
 * the text and sends it.
 */
package com.lansano.otpublishers.headless.accessibility

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

class AccessibilityAnnouncer(
    private val text: String,
    private val accessibilityManager: AccessibilityManager,
    private val mode: Int,
) : Runnable {
    override fun run() {
        // Mode 0 sets the type on a blank event. Any other mode passes the type to obtain and also
        // copies the text into the content description.
        when (mode) {
            0 -> {
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                event.text.add(text)
                accessibilityManager.sendAccessibilityEvent(event)
            }
            1 -> {
                @Suppress("DEPRECATION")
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(text)
                event.contentDescription = text
                accessibilityManager.sendAccessibilityEvent(event)
            }
            else -> {
                @Suppress("DEPRECATION")
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(text)
                event.contentDescription = text
                accessibilityManager.sendAccessibilityEvent(event)
            }
        }
    }
}
