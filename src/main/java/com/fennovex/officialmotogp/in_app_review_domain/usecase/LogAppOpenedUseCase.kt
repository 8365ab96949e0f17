package com.fennovex.officialmotogp.in_app_review_domain.usecase

import inappreview.InAppReviewRepository

/** Counts an app start, one of the counts that lead to a review request. */
class LogAppOpenedUseCase(private val repository: InAppReviewRepository) {
    suspend fun execute() {
        repository.update { it.copy(timesAppOpen = it.timesAppOpen + 1) }
    }
}
