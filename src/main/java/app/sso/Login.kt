/*
 * Defines the login destination: a fixed route and a toolbar whose back and action icons come from
 * the constructor. The icons default to the ic_arrow_left_ios and ic_close drawables. It does not
 * override params.
 */
package app.sso

import androidx.compose.ui.graphics.Color
import com.fennovex.officialmotogp.R
import app.placeholder.TextValue
import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarInfo

/**
 * Login screen destination.
 *
 * Optionally specify back and action icons to customize the toolbar.
 */
data class Login(
    val backIconRes: Int = R.drawable.ic_arrow_left_ios,
    val actionIconRes: Int? = R.drawable.ic_close
) : SsoRoute() {
    override val route: String = "sso_login"

    override val info: ToolbarInfo
        get() = topBar

    /**
     * Built once at construction from the icon arguments; a null actionIconRes is passed on
     * unchanged.
     */
    private val topBar = ScreenConfig(
        title = TextValue(""),
        subtitle = null,
        backIcon = backIconRes,
        actionIcon = actionIconRes,
        backgroundColor = null,
        titleColor = null,
        statusBarColor = Color.Transparent
    )
}
