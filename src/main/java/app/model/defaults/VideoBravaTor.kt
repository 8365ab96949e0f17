/*
 * Describes the closable screen at route inApp_video_pass, with a close icon as the go-back icon,
 * an Amethyst background and white contents.
 */
package app.model.defaults

import app.graphics.ColorUtils

import app.modal.feature.DefaultScreenConfig
import app.modal.feature.ScreenConfig

import app.theme2.ThemeColors

import com.fennovex.officialmotogp.R

data class VideoBravaTor(
    val redirectionUrl: String?
) : BaseSettings() {
    private val style = DefaultScreenConfig(
        goBackIcon = R.drawable.ic_close,
        background = ThemeColors.Amethyst,
        contents = ColorUtils.ColorWhite
    )

    override fun screenConfig(): ScreenConfig = style
    override fun isClosable(): Boolean = true
    override val route: String
        get() = "inApp_video_pass"

    override fun getParams(): Map<String, Any?> {
        // Only the redirect is sent, and it may be null, as in the VideoBravaTor(null) used in
        // registerWalls.
        return mapOf("in_app_pass_redirect" to redirectionUrl)
    }
}
