package app.navigation2

import app.modal.feature.NavRoute

/**
 * The video tab's root route (app/tabs3 VideoTab; in no file of the first commit). Its string follows the
 * other tabs' "<section>_root" routes; no file names it.
 */
object VideoRoute : NavRoute {
    override val route: String = "videoHub_root"
    override val params: Map<String, Any?> = emptyMap()
    override val extraParams: Map<String, Any?>? = null
    override val isDarkMode: Boolean = false
}
