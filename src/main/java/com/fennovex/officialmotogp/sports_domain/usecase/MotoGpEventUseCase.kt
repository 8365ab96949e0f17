/*
 * Fetches the current season's events through EventFetchAction and shapes them into month-keyed
 * lists for three views: upcoming events under one placeholder month, Grand Prix events only, or
 * media events. Every path copies each event with a background image URL from PhotoLoader, fetched
 * concurrently per event. Before grouping by each event's eventMonth, the two season views flag an
 * upcoming event that opens the list or follows a finished one. getRaceItems is the entry point
 * and picks the view from its two flags, with upcoming taking precedence over races.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import app.content3.PhotoLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.event.EventEntity
import app.event.EventCategory
import app.event.isMediaEvent
import app.event.EventMonth
import app.event.EventStatus
import app.results4.EventFetchAction
import app.results4.ResultsRepository
import app.orientation.mode.ModeHolder
import kotlinx.coroutines.CancellationException
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import java.time.OffsetDateTime

class MotoGpEventUseCase(
    private val api: PhotoLoader,
    private val eventRepository: ResultsRepository,
) {
    /**
     * Keeps non-test events whose kind passes isMediaEvent; groupBy orders the months by each
     * month's first appearance in the list.
     */
    suspend fun filterAndGroupEvents(eventsRes: Success<List<EventEntity>>): Success<Map<EventMonth, List<EventEntity>>> {
        val finishedEvents = eventsRes.value
            .filter {
                when (it.kind) {
                    EventCategory.EVENT_TEST -> false
                    else -> it.kind.isMediaEvent()
                }
            }

        return Success(loadEventImages(finishedEvents.annotateEvents()).groupBy { event ->
            event.eventMonth
        })
    }

    /**
     * Drops finished events but keeps their order; an empty remainder gives an empty map with no
     * image requests, and a Failure passes its error through.
     */
    suspend fun groupUpcomingEvents(upcomingEventsRes: Result<List<EventEntity>>): Result<Map<EventMonth, List<EventEntity>>> {
        val list = when (upcomingEventsRes) {
            is Success -> {
                upcomingEventsRes.value.filterNot { it.status == EventStatus.EVENT_FINISHED }
            }
            is Failure -> return Failure(upcomingEventsRes.error)
        }

        if (list.isEmpty()) return Success(mapOf())
        // All upcoming events are grouped under a single placeholder month ten years ahead.
        val currentMonth = OffsetDateTime.now().month
        val year = OffsetDateTime.now().year + 10
        val eventMonth = EventMonth(currentMonth, "", year)
        return Success(mapOf(eventMonth to loadEventImages(list)))
    }

    /**
     * Same steps as filterAndGroupEvents, but only EVENT_GP events survive the filter.
     */
    suspend fun filterAndGroupEventsByKind(eventsRes: Success<List<EventEntity>>): Success<Map<EventMonth, List<EventEntity>>> {
        val finishedEvents = eventsRes.value
            .filter {
                when (it.kind) {
                    EventCategory.EVENT_TEST -> false
                    else -> when (it.kind) {
                        EventCategory.EVENT_GP -> true
                        else -> false
                    }
                }
            }

        return Success(loadEventImages(finishedEvents.annotateEvents()).groupBy { event ->
            event.eventMonth
        })
    }

    /**
     * Runs one async per event inside coroutineScope, so one failed photo load cancels the rest
     * and fails the whole call; awaitAll returns the results in input order.
     */
    private suspend fun loadEventImages(events: List<EventEntity>): List<EventEntity> = coroutineScope {
        events.map { event ->
            async {
                val image = api.loadPhotoUrl(
                    emptyList(),
                    eventCacheKey(event),
                    "\"sport-data-image:event:background\"",
                )
                event.copy(img = image)
            }
        }.awaitAll()
    }

    private fun eventCacheKey(event: EventEntity): String {
        return "MOTOGP_EVENT:${event.id}"
    }

    // An upcoming event is flagged when it opens the list or follows a finished one.
    private fun List<EventEntity>.annotateEvents(): List<EventEntity> {
        return mapIndexed { index, event ->
            val previous = getOrNull(index - 1)
            // Example: statuses [FINISHED, UPCOMING, UPCOMING] flag only the second event, since
            // the first is not upcoming and the third follows an upcoming event.
            val isFirstUpcoming = when (previous?.status) {
                null, EventStatus.EVENT_FINISHED -> true
                else -> false
            }
            val isUpcoming = event.status == EventStatus.EVENT_UPCOMING
            event.copy(isUpcoming = isFirstUpcoming && isUpcoming)
        }
    }

    /**
     * The racing lists' events of the current season from the sports server: [upcoming] the events
     * still to come (under one month), else the season's [races] (Grands Prix) or media events,
     * month by month.
     */
    suspend fun getRaceItems(upcoming: Boolean, races: Boolean): Result<Map<EventMonth, List<EventEntity>>> {
        // Fetches with the current year as text; the untyped result is cast to List<EventEntity>
        // without checking the element types.
        val events = try {
            @Suppress("UNCHECKED_CAST")
            Success(EventFetchAction(eventRepository, OffsetDateTime.now().year.toString(), 1)() as List<EventEntity>)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops; every other
            // exception becomes a Failure carrying ModeHolder.fifthMode.
            throw e
        } catch (e: Exception) {
            return Failure(ModeHolder.fifthMode)
        }
        return when {
            upcoming -> groupUpcomingEvents(events)
            races -> filterAndGroupEventsByKind(events)
            else -> filterAndGroupEvents(events)
        }
    }

    companion object {}
}
