/*
 * Holds a WebViewDestination and a kind: kind 0 registers the modal web view content on a
 * NavHostBuilder, and any other kind reports whether an argument map's web_view_url default equals
 * the held URL.
 */
package app.core

import app.lists.DestinationLists
import androidx.navigation.NavArgument
import app.navigation.NavHostBuilder

class ModalNavHostLambda(val destination: WebViewDestination, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as NavHostBuilder
                // The second destination carries the argument names as placeholders for the route pattern.
                com.bumptech.glide.d_2.p0(
                    builder,
                    DestinationLists.listOf(destination, WebViewDestination("web_view_title", "web_view_url")),
                    WebViewComposables.modalContent
                )
                return Unit
            }
            else -> {
                val it = p1 as Map<*, *>
                // A missing entry gives null, which never equals the non-null url, so the result
                // is false.
                return (it.get("web_view_url") as NavArgument?)?.defaultValue == destination.url
            }
        }
    }
}
