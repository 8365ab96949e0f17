package app.model3

import app.modal.feature.NavRoute

/** A modal destination whose route carries its modal data alone (VideoListingModal): it adds no extra parameters. */
abstract class ModalRouteConfig : NavRoute {
    override val extraParams: Map<String, Any?>? get() = null
}
