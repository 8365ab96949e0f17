/*
 * Defines the registration destination in the same way as Login: a fixed route and a toolbar whose
 * icons are taken from the constructor. It does not override params.
 */
package app.sso

import androidx.compose.ui.graphics.Color
import com.fennovex.officialmotogp.R
import app.placeholder.TextValue
import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarInfo

/**
 * Registration screen destination.
 */
data class Register(
    val backIconRes: Int = R.drawable.ic_arrow_left_ios,
    val actionIconRes: Int? = R.drawable.ic_close
) : SsoRoute() {
    override val route: String = "sso_register"

    override val info: ToolbarInfo
        get() = topBar

    /**
     * Fixed at construction, so a copy with other icons gets its own toolbar.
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
