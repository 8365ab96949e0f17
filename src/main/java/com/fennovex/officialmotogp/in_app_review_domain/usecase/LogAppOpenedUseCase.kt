package com.fennovex.officialmotogp.in_app_review_domain.usecase

import review.InAppReviewRepository

/** Counts an app open, up to the 8 that a review needs. */
class LogAppOpenedUseCase(private val repository: InAppReviewRepository) {
    suspend fun execute() = repository.updatePreferences { it.copy(timesAppOpen = minOf(8, it.timesAppOpen + 1)) }
}
