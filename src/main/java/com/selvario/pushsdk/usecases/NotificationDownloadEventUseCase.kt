/*
 * Sends a download-status event for a push id, with an optional clicked URL. Any exception is
 * logged through PushLog and swallowed, so callers get no failure signal.
 */
package com.selvario.pushsdk.usecases

import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.common.PushLog

internal class NotificationDownloadEventUseCase(private val eventRepository: EventRepository) {
    suspend operator fun invoke(pushID: String, downloadStatus: String, clickedUrl: String?) {
        try {
            eventRepository.sendNotificationDownloadEvent(pushID, downloadStatus, clickedUrl)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }
}
