package app.modal.feature

import navigation.NavDeepLinkBuilder

/** Sets the deep-link pattern of [route]. */
class DeepLinkLambda(val route: ToolbarAnalytics, val kind: Int) : (NavDeepLinkBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkBuilder) {
        when (kind) {
            // Both kinds assign the same pattern, so kind never changes behaviour.
            0 -> builder.uriPattern = route.deepLinkUri
            else -> builder.uriPattern = route.deepLinkUri
        }
    }
}
