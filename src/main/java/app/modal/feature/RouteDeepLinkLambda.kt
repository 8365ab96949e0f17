/*
 * Deep-link DSL callback that copies a ToolbarEvent route's deepLinkUri into the builder's
 * uriPattern, which is the same for every kind value.
 */
package app.modal.feature

import androidx.navigation.NavDeepLinkDslBuilder

/** Sets the deep-link pattern of [route]. */
class RouteDeepLinkLambda(val route: ToolbarEvent, val kind: Int) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        when (kind) {
            0 -> builder.uriPattern = route.deepLinkUri
            else -> builder.uriPattern = route.deepLinkUri
        }
    }
}
