package app.event

import app.datetime.isSameDay
import app.timezone.toSystemZone
import java.time.OffsetDateTime

data class EventEntity(
    val id: String,
    val title: String,
    val status: EventStatus,
    val shortName: String,
    val additionalName: String,
    val kind: EventCategory,
    val number: String,
    val motoeActive: Boolean,
    val dateStart: OffsetDateTime,
    val eventMonth: EventMonth,
    val startAndEndDay: String,
    // Images
    val flagUrl: String = "",
    val logoUrl: String = "",
    val sponsorUrl: String = "",
    /** The event's background picture from the content server (the racing lists), "" without one. */
    val img: String = "",
    val assets: List<AssetEntity> = emptyList(),
    val broadcasts: List<BroadcastEntity>,
    // Optional
    val circuit: CircuitEntity? = null,
    val raceCategories: List<RaceCategoryEntity> = emptyList(),
    val eventCategories: List<EventCategoryEntity> = emptyList(),
    val hashtag: String = "",
    val isTimingLive: Boolean,
    val isUpcoming: Boolean = false
) {
    // All logic is always in SYSTEM time
    private val sessions = broadcasts
        .map {
            // Converted to the system zone once, so every same-day check below compares local
            // calendar days.
            it.copy(
                dateStart = it.dateStart.toSystemZone(),
                dateEnd = it.dateEnd.toSystemZone()
            )
        } as ArrayList<BroadcastEntity>

    /**
     * Evaluated once at construction, so it stays tied to that day if the object outlives it.
     */
    val activeSessions = sessions
        .filter { it.dateStart.isSameDay(OffsetDateTime.now()) } as ArrayList<BroadcastEntity>

    /**
     * Null when there are no broadcasts.
     */
    val firstSession = sessions.minByOrNull { it.dateStart }
    val lastSession = sessions.maxByOrNull { it.dateEnd }

    private val firstActiveSession = activeSessions.minByOrNull { it.dateStart }
    private val lastActiveSession = activeSessions.maxByOrNull { it.dateEnd }

    private val anyLiveSession = sessions.find { it.isLiveVideo }
    private val backgroundAsset = assets.find { it.type == AssetType.BACKGROUND }
    val isCurrent = status == EventStatus.EVENT_CURRENT

    /**
     * Returns the sessions that start on the same day as [date].
     * @param useBroadcasts use the broadcasts as given instead of the sessions converted to system time
     */
    fun getSessionsOn(date: OffsetDateTime, useBroadcasts: Boolean): ArrayList<BroadcastEntity> =
        (if (useBroadcasts) broadcasts
        else sessions)
    .filter {
        it.dateStart.isSameDay(date)
    } as ArrayList<BroadcastEntity>

    /**
     * Returns the circuit's city, region or country followed by the event year.
     */
    fun getYearTitle(): String {
        val circuitTitle = when {
            // A blank city or region falls through. With no circuit the result is a leading space
            // and the year.
            !circuit?.city.isNullOrBlank() -> circuit?.city
            !circuit?.region.isNullOrBlank() -> circuit?.region
            else -> circuit?.country ?: ""
        }
        return "$circuitTitle ${dateStart.year}"
    }

    /**
     * Returns the first session that starts after the current time.
     */
    fun getNextSession(): BroadcastEntity? {
        // The start is cut to whole seconds, so a start inside the current second already counts
        // as passed.
        return sessions.sortedBy { it.dateStart }
            .find { it.dateStart.toEpochSecond() * 1000 > System.currentTimeMillis() }
    }

    /**
     * Keeps the first session for each weekday, so sessions a week apart merge. Track time keeps
     * the broadcasts' own offsets.
     */
    fun getDistinctRaceDays(isTrackTime: Boolean = false): ScheduleEntity {
        // One entry per distinct day of the week
        return ScheduleEntity(
            ArrayList((if (isTrackTime) broadcasts else sessions).map { ScheduleOptionsEntity(dateStart = it.dateStart) }
                .distinctBy { it.dateStart.dayOfWeek }), isTrackTime
        )
    }
}
