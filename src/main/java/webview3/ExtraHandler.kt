package webview3

import android.net.Uri

/**
 * A handler of the web page's special links (in no file; written from its caller,
 * app/webview/NavigationWebViewClient): a link that a registered handler can handle goes to it, which
 * hands the address to open on to the callback. The social embeds' handlers (SocialPlatform) are out of
 * the build, so none is registered and every link loads in the page.
 */
abstract class ExtraHandler {
    abstract fun canHandle(uri: Uri): Boolean

    abstract fun handle(uri: Uri, callback: (String) -> Unit)

    companion object {
        val handlers: List<ExtraHandler> = emptyList()

        fun isSupported(uri: Uri): Boolean = handlers.any { it.canHandle(uri) }
    }
}
