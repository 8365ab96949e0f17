/*
 * Reads and writes whether the onboarding was shown, in the onboarding preferences kept on the
 * device, and stamps each write with the current local time.
 */
package com.fennovex.officialmotogp.onboarding_domain.usecase

import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Whether the onboarding was shown; marking it keeps the time it was marked. */
class OnboardingShownUseCase(private val repository: OnboardingDataStoreRepository) {
    suspend fun execute(): Boolean = repository.getPreferences().onboardingShown

    suspend fun markShown(shown: Boolean) {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // Copying the stored preferences changes only these two fields and leaves the consent flag
        // and its time as they were.
        repository.update { it.copy(onboardingShown = shown, onboardingTimeStamp = now) }
    }
}
