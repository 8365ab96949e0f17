/*
 * Describes the closable screen at route inApp_timing_pass, with an Amethyst background and white
 * contents, whose icons and parameters depend on the redirect URL and the nested-navigation flag.
 */
package app.model.defaults

import app.graphics.ColorUtils

import app.modal.feature.DefaultScreenConfig
import app.modal.feature.ScreenConfig

import app.theme2.ThemeColors

import com.fennovex.officialmotogp.R

data class RenriTraWall(
    val redirectionUrl: String? = null,
    val onNestedNavigation: Boolean = false
) : BaseSettings() {
    private val screenName = "inApp_timing_pass"
    private val closable = true
    /**
     * When nested, go back shows a left arrow and a close icon with an Amethyst close background
     * is also set; otherwise go back shows the close icon and closeIcon and closeBackground stay
     * null.
     */
    private val style = DefaultScreenConfig(
        goBackIcon = if (onNestedNavigation) R.drawable.ic_arrow_left_ios else R.drawable.ic_close,
        closeIcon = if (onNestedNavigation) R.drawable.ic_close else null,
        background = ThemeColors.Amethyst,
        closeBackground = if (onNestedNavigation) ThemeColors.Amethyst else null,
        contents = ColorUtils.ColorWhite
    )

    override fun screenConfig(): ScreenConfig = style
    override fun isClosable(): Boolean = closable
    override val route: String
        get() = screenName

    /**
     * The nested flag is sent with the redirect; VideoBravaTor sends only the redirect.
     */
    override fun getParams(): Map<String, Any?> {
        return mapOf(
            "in_app_pass_redirect" to redirectionUrl,
            "in_app_nested_navigation" to onNestedNavigation
        )
    }
}
