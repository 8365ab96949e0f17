/*
 * Opens web URLs in a Custom Tab bound to a package read from InitWebViewsUseCase, or else through
 * a plain ACTION_VIEW intent. openUrl re-encodes the query, checks the result against the WEB_URL
 * pattern and passes the outcome to launchUri. A URL that fails the check becomes baseUrl/404.
 * launchUri reconfigures the single companion builder on every call, so all launcher instances
 * share its state. An Authorization header is added only for URLs under the base URL.
 */
package app.webview2

import analytics.AnalyticsProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import app.di2.AppComponent
import app.news.PathResolver
import app.theme2.ThemeColors
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.fennovex.officialmotogp.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import browser.BrowserIntents
import com.fennovex.officialmotogp.webview_domain.usecase.InitWebViewsUseCase
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import okhttp3.Credentials

class WebViewLauncher(
    private val context: Context,
    analyticsProvider: AnalyticsProvider,
    val urlConfig: PathResolver,
) {

    fun openUrl(url: String, showShareOption: Boolean) {
        val baseUrl = "${urlConfig.baseUrl}/404"
        // An empty or malformed url, or one whose re-encoded form no longer matches WEB_URL, is
        // replaced by the 404 page.
        val targetUrl = url.encodeUrlParams().takeIf { it.isWebUrl() } ?: baseUrl
        val uri = Uri.parse(targetUrl)
        try {
            // If launching throws, it is retried once with the 404 page; an exception from that
            // retry propagates.
            launchUri(showShareOption, uri)
        } catch (e: Exception) {
            // Fall back to the not-found page
            launchUri(showShareOption, Uri.parse(baseUrl))
        }
    }

    fun launchUri(showShareOption: Boolean, url: Uri) {
        val appContext = context.applicationContext
        val component = EntryPoints.get(
            Contexts.getApplication(appContext.applicationContext),
            AppComponent::class.java,
        )
        // A null package name skips the Custom Tab and falls through to the plain ACTION_VIEW
        // intent at the end.
        val packageName: String? = (component.initWebViewsUseCase.get() as InitWebViewsUseCase).customTabsPackageRepository.packageName.value
        packageName?.let {
            // 1 turns the share menu item on, 2 turns it off
            val shareMenuOption = if (showShareOption) 1 else 2
            // This is the companion's shared builder. Share state and animations are set again on
            // every call, so a value from an earlier launch does not carry over.
            val builder = customTabsIntent
            builder.setShareState(shareMenuOption)
            builder.setStartAnimations(context, R.anim.slide_up, R.anim.idle)
            builder.setExitAnimations(context, R.anim.idle, R.anim.slide_down)
            val customTabsIntent = builder.build()
            // Carries only the data, no action; it is used just to ask BrowserIntents whether a
            // specialized handler exists, and if so the URL goes to the plain view intent instead
            // of the tab.
            val viewIntent = Intent()
            viewIntent.data = url
            customTabsIntent.intent.setPackage(it)
            // Adds the Authorization header only for URLs under the base URL, and takes off the one
            // that an earlier launch left on the shared builder's intent.
            customTabsIntent.intent.setupBasicAuth(url)
            when (BrowserIntents.hasSpecializedHandler(context, viewIntent)) {
                true -> openInBrowserOrTriggerExternalAction(url)
                false -> customTabsIntent.launchUrl(context, url)
            }
        } ?: openInBrowserOrTriggerExternalAction(url)
    }

    fun openInBrowserOrTriggerExternalAction(url: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = url
        }
        context.startActivity(intent)
    }

    private fun Intent.setupBasicAuth(url: Uri) {
        if (url.belongsToBaseUrl()) {
            val headerKey = HEADERS_KEY
            // OkHttp builds the value in the Basic scheme, "Basic " followed by base64 of
            // username:password.
            val headerValue: String = Credentials.basic(username = "USERNAME_PLACEHOLDER", password = "PASSWORD_PLACEHOLDER")
            val bundle = Bundle().apply {
                putString(headerKey, headerValue)
            }
            putExtra(KEY_HEADERS, bundle)
        } else getBundleExtra(KEY_HEADERS)?.remove(HEADERS_KEY)
    }

    private fun Uri.belongsToBaseUrl(): Boolean {
        val base = Uri.parse(urlConfig.baseUrl)
        val baseHost = base.host ?: return false
        val urlHost = host ?: return false
        return scheme.equals(base.scheme, ignoreCase = true) &&
            urlHost.equals(baseHost, ignoreCase = true) &&
            port == base.port &&
            (path ?: "").startsWith(base.path ?: "")
    }

    companion object {

        /**
         * Built once when the companion is first used and shared by every WebViewLauncher.
         */
        val customTabsIntent: CustomTabsIntent.Builder = CustomTabsIntent.Builder().apply {
            // The toolbar color is always fully opaque
            val colorPrimary = Color(ThemeColors.ColorPrimary.toULong()).toArgb() or 0xFF000000.toInt()
            // The secondary color keeps its own alpha, unlike the primary.
            val colorSecondary = Color(ThemeColors.ColorSecondary.toULong()).toArgb()
            val colorScheme = CustomTabColorSchemeParams.Builder()
            colorScheme.setToolbarColor(colorPrimary)
            colorScheme.setSecondaryToolbarColor(colorSecondary)
            setDefaultColorSchemeParams(colorScheme.build())
            setShowTitle(true)
        }

        private const val HEADERS_KEY = "Authorization"

        private const val KEY_HEADERS = "com.android.browser.headers"

        /**
         * Keeps the text before "?" unchanged and rebuilds the query from the parsed parameters.
         * queryParameterNames holds each name once and getQueryParameter returns its first value,
         * so a repeated name keeps only its first value. A fragment after the query is dropped,
         * because the query is rebuilt from the parameters alone.
         */
        private fun String.encodeUrlParams(): String {
            val uri = Uri.parse(this)

            val builder = Uri.Builder()
            val encodedPath = substringBefore("?")
            // Only the query of the built Uri is used below; the path is appended so the builder
            // has something to build.
            builder.appendPath(encodedPath)

            for (queryParameterName in uri.queryParameterNames) {
                val param = uri.getQueryParameter(queryParameterName)
                if (param != null) {
                    // Nested URLs get their own query parameters encoded
                    val encodedParam = when {
                        // A value starting with "http" is treated as a nested URL and goes through
                        // this same function, not Uri.encode.
                        param.startsWith("http") -> param.encodeUrlParams()
                        else -> Uri.encode(param)
                    }
                    builder.appendQueryParameter(queryParameterName, encodedParam)
                }
            }
            val uriQuery = builder.build().query?.let { "?$it" }.orEmpty()
            return "$encodedPath$uriQuery"
        }

        /**
         * The whole string must match, not just a part of it.
         */
        private fun String.isWebUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
    }
}
