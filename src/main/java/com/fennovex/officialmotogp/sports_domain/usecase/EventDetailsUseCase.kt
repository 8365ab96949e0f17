package com.fennovex.officialmotogp.sports_domain.usecase

import app.event.BroadcastEntity
import app.event.EventEntity
import app.results4.EventFetchAction
import app.results4.ResultsRepository
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType
import java.time.OffsetDateTime
import kotlinx.coroutines.CancellationException
import storage.EventAlarmsDataSource

/**
 * An event with its circuit and sessions, from the sports server (the graph's createNewsUseCase()), with each session's
 * alarm as the user set it on the device ([alarms], the alarm scheduler's store; the first commit's
 * SportsEventAlarmsUseCase.applyAlarmPreferences, which stays out on its other parts).
 */
class EventDetailsUseCase(private val eventRepository: ResultsRepository, private val alarms: EventAlarmsDataSource) {
    /**
     * The event of [eventId] (its short name, as the server files it); an answer that cannot be had or read is a
     * network error. [withAlarms] gives each session its alarm and whether it starts within 15, 30 or 60 minutes;
     * [forceRefresh] is taken as the callers give it: the sports server keeps no cache.
     */
    suspend fun getEventDetails(eventId: String, forceRefresh: Boolean, withAlarms: Boolean): Result<EventEntity> = try {
        val event = EventFetchAction(eventRepository, eventId, 0).invoke() as EventEntity
        Result.Success(if (withAlarms) event.copy(broadcasts = applyAlarmPreferences(event.broadcasts)) else event)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(ErrorType.Network)
    }

    private suspend fun applyAlarmPreferences(broadcasts: List<BroadcastEntity>): List<BroadcastEntity> {
        val set = alarms.getAlarmsPreferences().alarms
        val now = OffsetDateTime.now()
        return broadcasts.map { broadcast ->
            broadcast.copy(
                eventAlarmType = set.find { it.id == broadcast.id }?.time ?: EventAlarmType.EMPTY,
                isDateStartLessThan15min = now > broadcast.dateStart.minusMinutes(15),
                isDateStartLessThan30min = now > broadcast.dateStart.minusMinutes(30),
                isDateStartLessThan60min = now > broadcast.dateStart.minusMinutes(60),
            )
        }
    }
}
