/*
 * Turns a theme click's URL into an ACTION_VIEW intent for MainActivity, lets DeepLinkResolver
 * classify it, and starts it from the application context.
 */
package app.di2

import activity.ComposeNav
import android.content.Intent
import android.net.Uri
import app.theme.ThemeClickEvent
import app.theme.ThemeClickListener
import com.fennovex.officialmotogp.MotoGpApplication
import com.fennovex.officialmotogp.main.MainActivity
import deeplink.DeepLinkResolver

class DeepLinkClickListener(
    val application: MotoGpApplication
) : ThemeClickListener {

    override fun onClick(event: ThemeClickEvent) {
        // normalizeScheme lower-cases the scheme, so an upper-case HTTPS link still matches the
        // check below. A null URL leaves the intent without data.
        val result = event.result.url?.let { Uri.parse(it) }?.normalizeScheme()
        val intent = Intent(application, MainActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.data = result
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Fails if the deep link handler has not been injected yet
        application.deepLinkHandler
        when (DeepLinkResolver.resolveDestination(intent)) {
            is ComposeNav -> {
                // Clearing the component makes the intent implicit, so an http or https ComposeNav
                // link opens whichever activity the system resolves for that URL, not MainActivity
                // by force.
                if (
                    result?.scheme == "http" || result?.scheme == "https"
                ) intent.component = null
            }
            else -> {
                /*no-op*/
            }
        }

        application.startActivity(intent)
    }
}
