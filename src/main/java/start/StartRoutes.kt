package start

import app.modal.feature.NavRoute

/**
 * The sheet host's start route (rennovan/NavigationLambda case 6 registers it first; bottomsheet.BottomSheetScreens
 * starts its NavHost on it as BottomSheetDestination.Root): its content is the main screen
 * (app/settings SettingsScreens.EventScreen). In no file of the first commit; the route string follows its name.
 */
object StartRoutes {
    @JvmField
    val main: NavRoute = object : NavRoute {
        override val route: String = "main"
        override val params: Map<String, Any?> = emptyMap()
        override val extraParams: Map<String, Any?>? = null
        override val isDarkMode: Boolean = false
    }
}
