/*
 * Defines the social-registration destination. It sends the token, the provider and the e-mail as
 * three params, and shows the empty-title toolbar with back and close icons and a transparent
 * status bar.
 */
package app.sso

import androidx.compose.ui.graphics.Color
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider
import app.placeholder.TextValue
import app.modal.feature.ScreenConfig
import app.modal.feature.ToolbarInfo

/**
 * Social-registration destination; carries the social token, the e-mail and, optionally,
 * the provider.
 */
data class SocialRegistration(
    val token: String,
    val email: String,
    val provider: SocialProvider?
) : SsoRoute() {
    override val route: String = "sso_social_registration"

    /**
     * A null provider is sent as the literal text "social_provider" rather than dropped, so all
     * three keys are always present.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "social_token" to token,
            "social_provider" to (provider?.value ?: "social_provider"),
            "sso_email" to email
        )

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

    companion object {
    }
}
