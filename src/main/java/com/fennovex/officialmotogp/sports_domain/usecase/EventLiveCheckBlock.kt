/*
 * Turns the owner's live-state lookup into a Boolean so it can run as a coroutine block; a failed
 * lookup counts as not live.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import kotlinx.coroutines.CoroutineScope
import app.orientation.mode.Success

class EventLiveCheckBlock(
    private val owner: EventDetailUseCase,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val liveRes = owner.liveRepository.getLiveState()
        return if (liveRes is Success) {
            // Only the first two constants are handled: ordinal 0 means live, 1 means not live,
            // and any other value throws.
            when (liveRes.value.ordinal) {
                0 -> true
                1 -> false
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            false
        }
    }
}
