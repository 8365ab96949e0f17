package com.fennovex.officialmotogp.in_app_review_domain.usecase

import inappreview.InAppReviewRepository

/** Counts an app start, up to the 8 that a review needs. */
class LogAppOpenedUseCase(private val repository: InAppReviewRepository) {
    suspend fun execute() {
        repository.update { it.copy(timesAppOpen = minOf(8, it.timesAppOpen + 1)) }
    }
}
