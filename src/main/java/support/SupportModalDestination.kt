package support

import app.modal.feature.NavRoute

/** The support modal of the root graph (rennovan/NavigationLambda case 6 registers it with supportcontent.SupportContent). */
class SupportModalDestination : NavRoute {
    override val route: String get() = "support_modal"
    override val params: Map<String, Any?> get() = emptyMap()
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = false
}
