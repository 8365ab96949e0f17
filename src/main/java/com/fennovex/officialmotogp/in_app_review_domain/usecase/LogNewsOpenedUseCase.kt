package com.fennovex.officialmotogp.in_app_review_domain.usecase

import inappreview.InAppReviewRepository

/** Counts a news article opened, one of the counts that lead to a review request. */
class LogNewsOpenedUseCase(private val repository: InAppReviewRepository) {
    suspend fun execute() {
        repository.update { it.copy(timesNewsOpen = it.timesNewsOpen + 1) }
    }
}
