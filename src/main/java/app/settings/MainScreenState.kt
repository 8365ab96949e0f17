/*
 * Immutable screen state holding the forced dark-mode flag, the current user, and the at-circuit
 * switch's visibility and position.
 */
package app.settings

import app.mvi.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

data class MainScreenState(
    val isForcedDarkMode: Boolean,
    val user: UserStatus?,
    val showAtCircuitSwitch: Boolean,
    val atCircuitSwitchOn: Boolean,
) : ScreenState
