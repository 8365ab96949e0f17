package accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Spoken feedback of the consent SDK's TV screens, while the device's accessibility is on. A screen
 * holds an instance while it may speak; the work is in the companion.
 */
class AccessibilityAnnouncer {
    companion object {
        /** The accessibility manager while accessibility is enabled, else null. */
        @JvmStatic
        fun getAccessibilityManager(context: Context): AccessibilityManager? =
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.takeIf { it.isEnabled }

        /** The enabled services that speak (a screen reader), or null when none is on. */
        @JvmStatic
        fun enabledAccessibilityService(context: Context): List<AccessibilityServiceInfo>? =
            getAccessibilityManager(context)?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                ?.takeIf { it.isNotEmpty() }

        /** Whether a screen reader (a spoken-feedback service) is on. */
        @JvmStatic
        fun isTalkBackEnabled(context: Context): Boolean = enabledAccessibilityService(context) != null

        /** Whether the device's accessibility is on. */
        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean = getAccessibilityManager(context) != null

        /**
         * What a screen reader says of an alphabet filter button: [label] with the range ("A_F" read
         * "A to F"), then [selectedText] when [selected]. Off Amazon's TVs, which speak the focused
         * view themselves, only a focused button is described in full.
         */
        @JvmStatic
        fun buildAlphabetFilterDescription(label: String, range: String, selectedText: String, isAmazonTv: Boolean, focused: Boolean, selected: Boolean): String {
            val name = "$label ${range.replace("_", " to ")}"
            return if (selected && (focused || isAmazonTv)) "$name, $selectedText" else name
        }

        /** What a screen reader says of the purpose filter icon: [label], then [selectedText] when a filter is [selected]. */
        @JvmStatic
        fun buildFilterDescription(label: String, isAmazonTv: Boolean, focused: Boolean, selected: Boolean, selectedText: String): String =
            if (selected && (focused || isAmazonTv)) "$label, $selectedText" else label

        /** Announces [text] when accessibility is enabled. */
        @JvmStatic
        fun announce(context: Context, text: String) {
            val manager = getAccessibilityManager(context) ?: return
            com.lansano.otpublishers.headless.accessibility.AccessibilityAnnouncer(text, manager, 0).run()
        }
    }
}
