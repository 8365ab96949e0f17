/*
 * Prepares an event's broadcasts for display: if any broadcast has finished, it fetches replay
 * videos for the event and attaches a matching video id to each broadcast. Every broadcast then
 * gets the user's stored alarm choice and flags for how near its start is. fetchVideosForEvent
 * loads the event from the repository and then runs this same path.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import app.alarm.AlarmType
import common.unwrapResult
import app.content4.PaginatedEntity
import content.VideoArticleEntity
import app.event.BroadcastEntity
import app.event.EventEntity
import event.EventStatus
import kotlinx.coroutines.coroutineScope
import preferences.PreferencesProvider
import app.results4.OnAirRepository
import repository.SportsEventRepository
import settings.SettingsRepository
import storage.EventAlarmsDataSource
import videos.VideosUseCase
import java.time.OffsetDateTime

class SportsEventAlarmsUseCase(
    private val settings: SettingsRepository,
    private val preferencesProvider: PreferencesProvider,
    private val videosUseCase: VideosUseCase,
    private val onAirRepository: OnAirRepository,
    private val eventRepository: SportsEventRepository
) {

    suspend fun fetchEventsWithAlarms(event: EventEntity): List<BroadcastEntity> {
        var updatedBroadcasts = event.broadcasts

        // The video lookup runs only when at least one broadcast is finished; otherwise the
        // broadcasts go unchanged to the alarm step.
        if (event.broadcasts.isNotEmpty() && event.broadcasts.any { it.status == EventStatus.FINISHED }) {

            // The page holds as many videos as there are broadcasts. A null result leaves every
            // replayVideoId null.
            val videos = unwrapResult(
                videosUseCase.fetchVideosAssociation(
                    itemsPerPage = event.broadcasts.size,
                    query = "\"Full Race\"%20or%20\"Full Session\"",
                    events = "MOTOGP_EVENT:${event.id}"
                )
            ) as PaginatedEntity<VideoArticleEntity>?

            // Links each broadcast to the replay video whose associations reference it
            updatedBroadcasts = event.broadcasts.map { broadcast ->
                val videoId = videos?.let { paginatedEntity ->
                    paginatedEntity.data.find {
                        // The first video in page order whose association sIds include the
                        // broadcast id wins; with no match, the id is null.
                        it.associations.map { association ->
                            association.sId
                        }.contains(broadcast.id)
                    }
                }?.id

                broadcast.copy(replayVideoId = videoId)
            }
        }

        return applyAlarmPreferences(updatedBroadcasts)
    }

    suspend fun fetchVideosForEvent(
        eventId: String,
        forceRefresh: Boolean = true,
        isEventPage: Boolean = false
    ): Any {
        return coroutineScope {
            val event = eventRepository.getEvent(eventId, forceRefresh, isEventPage)
            fetchEventsWithAlarms(event)
        }
    }

    private suspend fun applyAlarmPreferences(broadcasts: List<BroadcastEntity>): List<BroadcastEntity> {
        // The stored alarm list is read once and is then matched by broadcast id for each
        // broadcast.
        val settings =
            (preferencesProvider.eventAlarmsSource as EventAlarmsDataSource).store.getData().alarms

        return broadcasts.map { broadcast ->

            val preferences = settings.find { it.id == broadcast.id }

            // A broadcast with no stored preference gets AlarmType.EMPTY.
            val finalAlarmType = preferences?.time ?: AlarmType.EMPTY

            // Whether the start time is less than 15, 30 and 60 minutes away (or already passed)
            val lessThan15min = OffsetDateTime.now() > broadcast.dateStart.minusMinutes(15)

            // The flags nest: a start 20 minutes away gives false for 15 minutes and true for 30
            // and 60 minutes.
            val lessThan30min = OffsetDateTime.now() > broadcast.dateStart.minusMinutes(30)

            val lessThan60min = OffsetDateTime.now() > broadcast.dateStart.minusMinutes(60)

            broadcast.copy(
                alarmType = finalAlarmType,
                isDateStartLessThan15min = lessThan15min,
                isDateStartLessThan30min = lessThan30min,
                isDateStartLessThan60min = lessThan60min
            )
        }
    }
}
