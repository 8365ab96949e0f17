package accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Spoken feedback of the consent SDK's TV screens, while the device's accessibility is on. */
object AccessibilityAnnouncer {
    /** The accessibility manager while accessibility is enabled, else null. */
    @JvmStatic
    fun getAccessibilityManager(context: Context): AccessibilityManager? =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?)?.takeIf { it.isEnabled }

    /** Announces [text] when accessibility is enabled. */
    @JvmStatic
    fun announce(context: Context, text: String) {
        val manager = getAccessibilityManager(context) ?: return
        com.lansano.otpublishers.headless.accessibility.AccessibilityAnnouncer(text, manager, 0).run()
    }
}
