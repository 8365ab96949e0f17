package com.fennovex.officialmotogp.in_app_review_domain.usecase

import com.fennovex.officialmotogp.in_app_review_domain.entity.InAppReviewPreferences
import inappreview.InAppReviewRepository

/**
 * Whether to ask for a review now: after 8 app opens and 5 news, 3 live or 3 on-demand video
 * opens. Asking starts the counts again.
 */
class InAppReviewUseCase(private val repository: InAppReviewRepository) {
    suspend fun shouldShowReview(): Boolean {
        val preferences = repository.getInAppReviewPreferences()
        if (preferences.timesAppOpen >= 8 && (preferences.timesNewsOpen >= 5 || preferences.timesLiveVideoOpen >= 3 || preferences.timesVODVideoOpen >= 3)) {
            repository.update { InAppReviewPreferences() }
            return true
        }
        return false
    }
}
