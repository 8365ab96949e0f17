/*
 * Marks onboarding as finished by updating the stored preferences through the held service,
 * setting the completed flag and clearing the current step.
 */
package onboarding.completion

import app.di.ServiceHolder

class OnboardingCompleter(val onboardingDataStoreRepository: ServiceHolder) {

    suspend fun completeOnboarding() {
        onboardingDataStoreRepository.service.store.update { preferences ->
            preferences.copy(
                onboardingCompleted = true,
                onboardingStep = null,
            )
        }
    }
}
