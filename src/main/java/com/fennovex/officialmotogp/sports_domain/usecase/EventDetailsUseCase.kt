package com.fennovex.officialmotogp.sports_domain.usecase

import app.event.EventEntity
import app.results4.EventFetchAction
import app.results4.ResultsRepository
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import kotlinx.coroutines.CancellationException

/**
 * An event with its circuit and sessions, from the sports server (the graph's createNewsUseCase()).
 */
class EventDetailsUseCase(private val eventRepository: ResultsRepository) {
    /**
     * The event of [eventId] (its short name, as the server files it); an answer that cannot be had or
     * read is a network error. [forceRefresh] and [withAlarms] are taken as the callers give them: the
     * sports server keeps no cache and the event alarms are not in the build.
     */
    suspend fun getEventDetails(eventId: String, forceRefresh: Boolean, withAlarms: Boolean): Result<EventEntity> = try {
        Result.Success(EventFetchAction(eventRepository, eventId, 0).invoke() as EventEntity)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorType.Network)
    }
}
