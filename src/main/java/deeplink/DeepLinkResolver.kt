package deeplink

import activity.ComposeNav
import activity.WscNav
import android.content.Intent
import app.consent2.FontUtils
import app.deeplink.UrlAction
import com.ixsafen.fenrinex.shared.FenriNex

/**
 * Tells what an intent that starts or reaches the main screen asks for. A share link of the stories
 * SDK goes to the SDK (kind 0 of [UrlAction]), which opens its player; every other intent goes to
 * the app's navigation graphs, whose deep links match its data (an intent without data matches none).
 */
class DeepLinkResolver {
    fun handle(intent: Intent): FontUtils = resolveDestination(intent)

    companion object {
        @JvmStatic
        fun resolveDestination(intent: Intent): FontUtils {
            val link = intent.data?.toString()
            return if (link != null && FenriNex.canHandleUniversalLink(link)) WscNav(UrlAction(link, 0)) else ComposeNav(intent)
        }
    }
}
