/*
 * Turns one-off screen effects into actions: going back through NavStackController, sharing text,
 * or opening the system screen for exact-alarm permission. The kind passed in fixes which event
 * family each call expects.
 */
package app.webview3

import android.content.Intent
import android.provider.Settings
import app.eventdetails.NavigationEventBase
import app.eventdetails.NavigationTrigger
import app.eventdetails.NavigateBack
import kotlinx.coroutines.CoroutineScope
import app.modal.feature.ActivityLauncher
import app.modal.feature.NavStackController

/**
 * Handles the effects of two screens; [kind] 0 handles [NavigationEvent]s, any other value handles
 * [NavigationEventBase]s.
 */
internal class EffectHandler(
    private val onComplete: NavStackController,
    private val launcher: ActivityLauncher,
    private val kind: Int,
) : (CoroutineScope, Any?) -> Unit {

    /**
     * The scope argument is not used; only the effect is read.
     */
    override fun invoke(scope: CoroutineScope, effect: Any?) {
        when (kind) {
            // The cast is non-null, so a null effect or one from the other family throws
            // ClassCastException or NullPointerException.
            0 -> when (val event = effect as NavigationEvent) {
                // Both families handle their back event the same way, through goBack.
                OnBack -> onComplete.goBack()
                is OnShare -> launcher.shareText(event.title, event.url)
            }
            else -> when (effect as NavigationEventBase) {
                is NavigateBack -> onComplete.goBack()
                is NavigationTrigger -> launcher.context.startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, launcher.context.applicationContext.packageName)
                )
            }
        }
    }
}
