/*
 * Defines the event details screen's contract: its intents in, its effects out, and the tabs it
 * shows. NO_SESSION fills the state's session, so it is never null. Code must compare against
 * NO_SESSION, or check its empty id, to tell that no session has been picked.
 */
package com.fennovex.officialmotogp.race_centre.screens.details

import app.event.EventEntity
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import com.fennovex.officialmotogp.sports_domain.entity.RaceEventInfo
import com.fennovex.officialmotogp.sports_domain.entity.Session
import com.fennovex.officialmotogp.sports_domain.entity.SessionCategory
import com.fennovex.officialmotogp.sports_domain.entity.SessionStatus
import com.fennovex.officialmotogp.sports_domain.entity.SessionType
import java.time.OffsetDateTime

/**
 * The event details: the event, the selected tab, the session whose alarm is being set or cancelled
 * (with the dialogs for it), and whether the user chose the video pass.
 */
data class EventDetailsState(
    val selectedTab: Int = 0,
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val event: EventEntity? = null,
    val isVideoPass: Boolean = false,
    val isAlarmPermissionShown: Boolean = false,
    val isAlarmCancelled: Boolean = false,
    val isAlarmEnabled: Boolean = false,
    val session: Session = NO_SESSION,
)

/** No session picked yet. */
private val NO_SESSION = Session(
    "", "", "", OffsetDateTime.MIN, OffsetDateTime.MIN, SessionStatus.NOT_STARTED, SessionType.OTHER, SessionCategory.SESSION,
    0, 0, false, false, false, false, RaceEventInfo("", "", "", false, 0, 0), null, null,
)

sealed interface EventDetailsIntent {
    data object Init : EventDetailsIntent
    data class TabSelected(val tabIndex: Int) : EventDetailsIntent
    data object Refresh : EventDetailsIntent
    /**
     * Session.alarmType reads EventAlarmType.EMPTY when the session's alarm is null, so a toggled
     * session with no alarm reports EMPTY.
     */
    data class AlarmToggle(val alarm: Session) : EventDetailsIntent
    data object ShowSample : EventDetailsIntent
    data object DismissCancelAlarm : EventDetailsIntent
    data object Stop : EventDetailsIntent
    data object Retry : EventDetailsIntent
    /**
     * offset is an EventAlarmType, the same type Session.alarmType gives, so a chosen lead time
     * compares directly with a session's current one.
     */
    data class AlarmDateChanged(val offset: EventAlarmType) : EventDetailsIntent
    data object AlarmCancelledIntent : EventDetailsIntent
}

sealed interface EventDetailsEffect {
    data object OpenDefaultEffect : EventDetailsEffect
    data object ShowAlarmPermissionEffect : EventDetailsEffect
}

/** The event details' tabs, in their order. */
enum class EventDetailsTabs {
    /**
     * Main has ordinal 0 and Schedule has ordinal 1. Reordering these changes both ordinals and
     * their positions in tabs().
     */
    Main,
    Schedule;

    companion object {
        /**
         * Returns a new list of the entries typed as Any, so callers must cast an item to use it
         * as an EventDetailsTabs.
         */
        fun tabs(): List<Any> = entries.toList()
    }
}
