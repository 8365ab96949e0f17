package app.core

import app.modal.feature.NavRoute

/**
 * The more tab's routes (in no file of the first commit): ROOT is its nested graph (the tab bar's MoreTab,
 * rennovan/NavigationLambda case 7), MAIN the graph's start, the more menu. The strings follow the
 * "<section>_main" / "<section>_root" pairs of the other graphs (home, environment switcher).
 */
class MoreDestination private constructor(override val route: String) : NavRoute {
    override val params: Map<String, Any?> get() = emptyMap()
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = false

    companion object {
        @JvmField val MAIN = MoreDestination("more_main")
        @JvmField val ROOT = MoreDestination("more_root")
    }
}
