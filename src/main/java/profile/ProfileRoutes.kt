package profile

import app.modal.feature.NavRoute

/**
 * The profile's routes (in no file; rennovan/NavigationLambda case 7 names the graph's start and root): the
 * profile (the account), its push notification settings and its change of password, in the tabs' graph.
 */
class ProfileRoute : NavRoute {
    override val route: String get() = "profile_main"
    override val params: Map<String, Any?> get() = emptyMap()
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = false
}

class ProfileRoutes private constructor(override val route: String) : NavRoute {
    override val params: Map<String, Any?> get() = emptyMap()
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = false

    companion object {
        @JvmField val ROOT = ProfileRoutes("profile_root")
        @JvmField val NOTIFICATIONS = ProfileRoutes("profile_notifications")
        @JvmField val CHANGE_PASSWORD = ProfileRoutes("profile_change_password")
    }
}
