package app.modal.feature

import navigation.NavDeepLinkBuilder

/** Sets the deep-link pattern of [route]. */
class RouteDeepLinkLambda(val route: ToolbarEvent, val kind: Int) : (NavDeepLinkBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkBuilder) {
        when (kind) {
            0 -> builder.uriPattern = route.deepLinkUri
            else -> builder.uriPattern = route.deepLinkUri
        }
    }
}
