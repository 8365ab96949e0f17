/*
 * Loads one event by id and enriches it. When their flags are set, images and broadcasts are
 * fetched concurrently in the given scope, both are awaited, and the event is copied with the
 * results. Only events whose status is EVENT_CURRENT also get a live check through
 * EventLiveCheckBlock; other events keep their existing isLive value. A failed event lookup
 * returns its error at once, before any other request starts.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.event.EventEntity
import app.event.EventStatus
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success

class EventLoadBlock(
    private val owner: EventDetailUseCase,
    private val eventId: String,
    private val withImages: Boolean,
    private val withSponsor: Boolean,
) : suspend (CoroutineScope) -> Result<EventEntity> {
    override suspend fun invoke(scope: CoroutineScope): Result<EventEntity> {
        val event = when (val eventRes = owner.eventRepository.getEvent(eventId)) {
            is Success -> eventRes.value
            is Failure -> return Failure(eventRes.error)
        }
        // Both requests are started before either is awaited, so they run in parallel; a disabled
        // flag leaves its Deferred null.
        val images = if (withImages) {
            scope.async { coroutineScope { loadImages(event) } }
        } else {
            null
        }
        val broadcasts = if (withSponsor) {
            scope.async { owner.loadBroadcasts(event) }
        } else {
            null
        }
        val imagesRes = images?.await()
        val broadcastsRes = broadcasts?.await()

        // When images were not requested, img and sponsor become empty strings rather than the
        // event's own values, while broadcasts fall back to the event's existing list.
        if (event.status != EventStatus.EVENT_CURRENT) {
            val updatedEvent = event.copy(
                img = imagesRes?.second ?: "",
                sponsor = imagesRes?.first ?: "",
                broadcasts = broadcastsRes ?: event.broadcasts,
            )
            return Success(updatedEvent)
        }

        val isLive = scope.async { coroutineScope(EventLiveCheckBlock(owner)) }.await()
        val updatedEvent = event.copy(
            img = imagesRes?.second ?: "",
            sponsor = imagesRes?.first ?: "",
            broadcasts = broadcastsRes ?: event.broadcasts,
            isLive = isLive,
        )
        return Success(updatedEvent)
    }

    // Returns the sponsor image first and the background image second.
    private suspend fun CoroutineScope.loadImages(event: EventEntity): Pair<String, String> {
        // The two image lookups share the event's cache key and differ only in their tag; both run
        // together and are awaited at the end.
        val background = async {
            owner.api.mediaRepository.getImage(
                emptyList(),
                "MOTOGP_EVENT:${event.id}",
                "\"sport-data-image:event:background\"",
            )
        }
        val sponsor = async {
            owner.api.mediaRepository.getImage(
                emptyList(),
                "MOTOGP_EVENT:${event.id}",
                "\"article-sponsor\"",
            )
        }
        return Pair(sponsor.await(), background.await())
    }
}
