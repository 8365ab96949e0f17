package app.filters

import app.mvi.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * Both fields start null; each user emission fills in the user and the account page (profileUrl).
 */
data class MoreScreenState(
    val user: User?,
    val profileUrl: String?,
) : ScreenState
