/*
 * Derives event-bar display data from an event entity, a live flag and a set of links. getStatus
 * is the hub: resolveCurrentDestination and findActiveDestination both branch on it. getCountdown
 * and getCurrentBroadcast also read the clock on every call, so results can change between calls.
 * The private flows keep the values computed when the model is built.
 */
package app.home.model

import app.content4.LinkEntity
import app.event.BroadcastEntity
import app.event.EventCategory
import app.event.EventEntity
import app.event.BroadcastType
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow

data class EventBarModel(
    val isLive: Boolean,
    val rawEventEntity: EventEntity,
    val destinations: Collection<LinkEntity>
) {
    val eventTitle = rawEventEntity.id

    val eventSubtitle= rawEventEntity.shortName
    val eventSubtitleAlt= rawEventEntity.title

    val eventDescription = rawEventEntity.additionalName
    val eventImageUrl = rawEventEntity.flagUrl
    /**
     * True only when there is at least one active session and every one is MEDIA; an empty list
     * gives false.
     */
    val onlyMediaItems =
        rawEventEntity.activeSessions.let { it.isNotEmpty() && it.all { it.type == BroadcastType.MEDIA } }
    val isTestEvent = rawEventEntity.kind == EventCategory.EVENT_TEST

    val eventLabel = rawEventEntity.getYearTitle()

    /**
     * Properties initialize in declaration order, so these seeds run after the constructor
     * properties that getStatus reads.
     */
    private val statusState: MutableStateFlow<EventStatus> = MutableStateFlow(getStatus())

    private val currentDestination: MutableStateFlow<Destination> =
        MutableStateFlow(resolveCurrentDestination())

    private val countdown: MutableStateFlow<Countdown> = MutableStateFlow(getCountdown())

    companion object {
        // Category "Race" with name "Live" gives "Race Live"; a null session or null category
        // gives "".
        fun formatEventLabel(session: BroadcastEntity?): String{
            val eventTitle = session?.let{ broadcast ->
                broadcast.category?.let { "${it.name} ${broadcast.name}" }
            }
            return eventTitle ?: ""
        }
    }

    /**
     * Returns the first broadcast, in sortComparator order, whose half-open window [start, end) in
     * epoch seconds holds now, else null.
     */
    private fun getCurrentBroadcast(broadcasts:List<BroadcastEntity>):BroadcastEntity? {
        val now = OffsetDateTime.now().toInstant().epochSecond
        val sessions = broadcasts.sortedWith(BroadcastEntity.Companion.sortComparator())
        sessions.forEachIndexed { index, broadcast ->
            val next = sessions.getOrNull(index + 1)
            val extendsEnd by lazy { broadcast.kind }
            val extendedEnd by lazy { broadcast.dateEnd }
            val start = broadcast.dateStart.toEpochSecond()
            // An extended session ends no later than the next session starts
            val end = when {
                // extendedEnd is dateEnd, so this amounts to min(dateEnd, next start). For
                // example, a 10:00–12:00 session followed by one at 11:30 ends at 11:30, so at
                // 11:45 the next one matches.
                extendsEnd && next != null && next.dateStart.isBefore(extendedEnd) -> next.dateStart
                extendsEnd && next != null && extendedEnd.isBefore(next.dateStart) -> extendedEnd
                extendsEnd && next == null -> extendedEnd
                else -> broadcast.dateEnd
            }.toEpochSecond()
            if (now in start..<end) return broadcast
        }
        return null
    }
    /**
     * LIVE tries the running broadcast first, then the next session as LiveNotCurrent, then an
     * empty name.
     */
    fun resolveCurrentDestination(): Destination {
        val event = rawEventEntity
        return when (getStatus()) {
            EventStatus.PRE -> GeneralDestination(formatEventLabel(event.firstSession))
            EventStatus.LIVE -> {
               return getCurrentBroadcast(event.activeSessions)?.let {
                    GeneralDestination(formatEventLabel(it))
                } ?: event.getNextSession()?.let {
                    LiveNotCurrentDestination(formatEventLabel(it))
               } ?: GeneralDestination("")
            }
            EventStatus.IN_BETWEEN -> GeneralDestination(formatEventLabel(event.getNextSession()))
            EventStatus.FINISHED -> GeneralDestination("")
        }
    }

    /**
     * Splits the time until the next session starts into parts, so 90,061,000 ms gives 1 day, 1
     * hour, 1 minute and 1 second. With no next session every part is zero; once the start has
     * passed, the negative parts are clamped to zero.
     */
    fun getCountdown(): Countdown {
        val sss = rawEventEntity.getNextSession()?.dateStart
            ?: return Countdown(0, 0, 0, 0)

        val diff = (sss.toEpochSecond() * 1000L) - System.currentTimeMillis()
        var days: Long = diff / 1000L / 60 / 60 / 24
        var hrs: Long = diff / 1000 / 60 / 60 % 24
        var mins: Long = diff / 1000 / 60 % 60
        var secs: Long = diff / 1000 % 60
        return Countdown(
            days = if (days < 0) 0 else days,
            hours = if (hrs < 0) 0 else hrs,
            minutes = if (mins < 0) 0 else mins,
            seconds = if (secs < 0) 0 else secs
        )
    }

    /**
     * isLive overrides the dates. With no first session PRE never applies, and with no last
     * session FINISHED never applies.
     */
    fun getStatus(): EventStatus {
        val now = System.currentTimeMillis() / 1000
        return when {
            isLive -> EventStatus.LIVE
            now < (rawEventEntity.firstSession?.dateStart?.toEpochSecond() ?: 0) -> EventStatus.PRE
            now > (rawEventEntity.lastSession?.dateEnd?.toEpochSecond()
                ?: Long.MAX_VALUE) -> EventStatus.FINISHED

            else -> EventStatus.IN_BETWEEN
        }
    }

    /**
     * Only the first link whose trimmed, lowercased text matches the status is checked; a blank
     * promoUrl on that link yields null.
     */
    protected fun findActiveDestination(): LinkEntity? {
        val status = when (getStatus()) {
            EventStatus.PRE -> "pre"
            EventStatus.LIVE -> "live"
            EventStatus.IN_BETWEEN -> "between"
            EventStatus.FINISHED -> "finished"
        }
        val link =
            destinations.firstOrNull { it.linkText.lowercase().trim() == status }?.takeIf { !it.promoUrl.isBlank() }
        return link
    }
}
