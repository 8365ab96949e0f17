package app.liveevents

import app.datafetch.DataFetchService
import app.event.BroadcastEntity
import app.event.EventEntity
import app.orientation.mode.Result
import app.util2.AppUtils

/**
 * Coroutine lambda that looks up an event and its broadcast by [query].
 */
internal class StringLookupCoroutine(
    private val variant: Int,
    private val repository: LiveRepositories,
    private val query: String,
) {
    /**
     * Variant is not read here. A Failure from this lookup ends the whole event load.
     */
    suspend operator fun invoke(): Result<Pair<EventEntity, BroadcastEntity>> =
        AppUtils.invokeCoroutine(DataFetchService(repository.eventRepository, query, null, 8))
}
