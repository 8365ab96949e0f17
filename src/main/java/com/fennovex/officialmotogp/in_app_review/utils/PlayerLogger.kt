package com.fennovex.officialmotogp.in_app_review.utils

import inappreview.InAppReviewRepository

/**
 * Counts the videos that the players open for the in-app review, live and on demand, up to the 3
 * of each that a review needs.
 */
class PlayerLogger(private val repository: InAppReviewRepository) {
    suspend fun logLiveVideoOpened() =
        repository.update { it.copy(timesLiveVideoOpen = minOf(3, it.timesLiveVideoOpen + 1)) }

    suspend fun logVodVideoOpened() =
        repository.update { it.copy(timesVODVideoOpen = minOf(3, it.timesVODVideoOpen + 1)) }
}
