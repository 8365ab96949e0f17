/*
 * Subscribes to a tag through the event repository. It logs and swallows any exception, so callers
 * never see a failure.
 */
package com.selvario.pushsdk.usecases

import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.common.PushLog

internal class SubscribeTagUseCase(private val eventRepository: EventRepository) {
    suspend operator fun invoke(tag: String) {
        try {
            eventRepository.subscribeTag(tag)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }
}
