/*
 * Holds what the event details screen shows: the loaded event, loading and error flags, the tab
 * list, flags for the alarm dialogs and a redirect, and the broadcast those dialogs act on. Only
 * currentIndex must be passed, and a fresh state starts loading with no data and no error. The
 * data class still generates equals and copy from these properties, while hashCode and toString
 * are written by hand over the same properties.
 */
package app.eventdetails

import java.time.OffsetDateTime
import app.event.EventEntity
import app.event.BroadcastEntity
import app.event.BroadcastStatus
import app.event.SessionType
import app.event.BroadcastType
import app.event.RaceCategoryEntity
import app.orientation.mode.ErrorInfo
import app.mvi.ScreenState

data class EventDetailsScreenState(
    val currentIndex: Int,
    val data: EventEntity? = null,
    val isLoading: Boolean = true,
    val error: ErrorInfo? = null,
    val currentTabList: List<CampaignHolder> = listOf(
        SelriTiaHolder,
        TvGuideHolder
    ),
    val showSetAlarm: Boolean = false,
    val showRemoveAlarm: Boolean = false,
    val isRedirectToVideoPass: Boolean = false,
    val broadcastEntity: BroadcastEntity = BroadcastEntity(
        id = "",
        eventId = "",
        title = "Press Conference",
        eventStartDate = OffsetDateTime.now(),
        eventEndDate = OffsetDateTime.now().minusHours(11),
        liveStatus = BroadcastStatus.NOT_STARTED,
        eventType = SessionType.RACE,
        entityType = BroadcastType.SESSION,
        campaignIcon = 0,
        badgeIcon = 0,
        isUserBookmarked = false,
        isAddedToFavourite = false,
        sessionWatchedProgress = false,
        isFromSession = false,
        raceCategoryEntity = RaceCategoryEntity(
            0,
            "",
            "",
            "MotoGp",
            false,
            0
        ),
        null,
        null
    )
) : ScreenState {

    // The state carries no user; it is always reported as null and counts as an empty slot in the hash.
    override fun hashCode(): Int {
        // For currentIndex 2 with null data, the hash goes 2, then 62, then 1922 for the empty
        // slot, then 1922*31+1231 = 60813 once isLoading is true, since true hashes to 1231.
        var result = currentIndex.hashCode()
        result = result * 31 + (data?.hashCode() ?: 0)
        result = result * 31
        result = result * 31 + isLoading.hashCode()
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + currentTabList.hashCode()
        result = result * 31 + showSetAlarm.hashCode()
        result = result * 31 + showRemoveAlarm.hashCode()
        result = result * 31 + isRedirectToVideoPass.hashCode()
        result = result * 31 + broadcastEntity.hashCode()
        return result
    }

    /**
     * The text lists the fields in the same order as hashCode, with user=null standing in the
     * place the hash leaves empty.
     */
    override fun toString(): String =
        "EventDetailsScreenState(currentIndex=$currentIndex, data=$data, user=null, isLoading=$isLoading, " +
            "error=$error, currentTabList=$currentTabList, showSetAlarm=$showSetAlarm, " +
            "showRemoveAlarm=$showRemoveAlarm, isRedirectToVideoPass=$isRedirectToVideoPass, " +
            "broadcastEntity=$broadcastEntity)"
}
