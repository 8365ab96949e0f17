package app.filters

import app.mvi.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * Both fields start null; this view model only fills in user.
 */
data class MoreScreenState(
    val user: User?,
    val profileUrl: String?,
) : ScreenState
