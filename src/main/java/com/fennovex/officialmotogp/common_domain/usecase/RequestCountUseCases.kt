package com.fennovex.officialmotogp.common_domain.usecase

import com.fennovex.officialmotogp.common_data.datastore.CommonData
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import kotlinx.coroutines.runBlocking

/** The keys under which the screens count their permission requests. */
private const val NOTIFICATION_PERMISSION = "notification_permission"
private const val LOCATION_PERMISSION = "location_permission"

/** How many times the app asked for the permission [key] names. */
class GetRequestCountUseCase(private val commonDataStore: CommonDataStore) {
    operator fun invoke(key: String): Int = runBlocking {
        val data = commonDataStore.getData()
        when (key) {
            NOTIFICATION_PERMISSION -> data.notificationRequestCount
            LOCATION_PERMISSION -> data.locationRequestCount
            else -> error("No request count is kept for $key")
        }
    }
}

/** Keeps how many times the app asked for the permission [key] names. */
class SetRequestCountUseCase(private val commonDataStore: CommonDataStore) {
    suspend operator fun invoke(key: String, count: Int) {
        commonDataStore.update { data: CommonData ->
            when (key) {
                NOTIFICATION_PERMISSION -> data.copy(notificationRequestCount = count)
                LOCATION_PERMISSION -> data.copy(locationRequestCount = count)
                else -> error("No request count is kept for $key")
            }
        }
    }
}
