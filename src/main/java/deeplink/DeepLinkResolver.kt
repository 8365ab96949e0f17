package deeplink

import activity.ComposeNav
import android.content.Intent
import app.consent2.FontUtils

/**
 * Tells what an intent that starts or reaches the main screen asks for. Every intent goes to the
 * app's navigation graphs, whose deep links match its data (an intent without data matches none).
 */
class DeepLinkResolver {
    fun handle(intent: Intent): FontUtils = resolveDestination(intent)

    companion object {
        @JvmStatic
        fun resolveDestination(intent: Intent): FontUtils = ComposeNav(intent)
    }
}
