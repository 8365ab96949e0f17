package com.fennovex.officialmotogp.in_app_review_domain.usecase

import inappreview.InAppReviewRepository

/** Counts a news article opened, up to the 5 that a review needs. */
class LogNewsOpenedUseCase(private val repository: InAppReviewRepository) {
    suspend fun execute() {
        repository.update { it.copy(timesNewsOpen = minOf(5, it.timesNewsOpen + 1)) }
    }
}
