/*
 * Defines the e-mail verification destination: a fixed route, the e-mail as its one param, and a
 * toolbar with an empty title, the ic_arrow_left_ios and ic_close icons and a transparent status
 * bar.
 */
package app.sso

import androidx.compose.ui.graphics.Color
import com.fennovex.officialmotogp.R
import app.placeholder.TextValue
import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarInfo

/**
 * E-mail verification destination; passes the e-mail as the `sso_email` param.
 */
data class EmailVerification(val email: String) : SsoRoute() {
    override val route: String = "sso_email_verification_screen"

    /**
     * Built anew on each read, so an empty e-mail is still sent under the same key.
     */
    override val params: Map<String, String>
        get() = mapOf("sso_email" to email)

    override val info: ToolbarInfo
        get() = topBar

    private val topBar = ScreenConfig(
        title = TextValue(""),
        subtitle = null,
        backIcon = R.drawable.ic_arrow_left_ios,
        actionIcon = R.drawable.ic_close,
        backgroundColor = null,
        titleColor = null,
        statusBarColor = Color.Transparent
    )
}
