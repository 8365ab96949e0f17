package com.fennovex.officialmotogp.onboarding_domain.usecase

import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Whether the consent (OneTrust) screen was shown and accepted; keeps the time it was. */
class OneTrustShownUseCase(private val repository: OnboardingDataStoreRepository) {
    suspend fun isShown(): Boolean = repository.getPreferences().oneTrustShown

    suspend fun setOneTrustShown(shown: Boolean) {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        repository.update { it.copy(oneTrustShown = shown, oneTrustTimeStamp = now) }
    }
}
