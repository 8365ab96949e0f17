package com.fennovex.officialmotogp.onboarding_data.datastore

import android.content.Context
import app.datastore.DataStoreFactory
import kotlinx.coroutines.flow.first

/** Whether the onboarding and the consent (OneTrust) screens were shown, kept on the device. */
class OnboardingDataStoreRepository(context: Context) {
    private val dataStore = DataStoreFactory.getProtoDataStore(
        context,
        serializer = OnboardingPreferences.serializer(),
        defaultValue = OnboardingPreferences(),
        fileName = "onboarding.json",
    )

    suspend fun getPreferences(): OnboardingPreferences = dataStore.data.first()

    suspend fun update(transform: (OnboardingPreferences) -> OnboardingPreferences) {
        dataStore.updateData(transform)
    }
}
