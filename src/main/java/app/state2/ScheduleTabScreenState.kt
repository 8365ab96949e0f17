/*
 * Immutable schedule-tab state implementing ScreenState; days and currentBroadcasts are untyped
 * lists, and user may be null.
 */
package app.state2

import app.viewmodel.ScreenState
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import java.time.OffsetDateTime

data class ScheduleTabScreenState(
    val isSessionsAlarms: Boolean,
    val isLive: Boolean,
    val days: List<Any>,
    val user: UserStatus?,
    val timeChosen: TimingMode,
    val currentGpDay: OffsetDateTime,
    val currentBroadcasts: List<Any>
) : ScreenState
