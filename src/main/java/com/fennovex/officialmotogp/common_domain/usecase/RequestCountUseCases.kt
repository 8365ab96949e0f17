package com.fennovex.officialmotogp.common_domain.usecase

import com.fennovex.officialmotogp.common_data.datastore.CommonData
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import com.fennovex.officialmotogp.common_data.datastore.LOCATION_PERMISSION
import com.fennovex.officialmotogp.common_data.datastore.NOTIFICATION_PERMISSION
import kotlinx.coroutines.runBlocking

/** How many times the app asked for the permission [key] names. */
class GetRequestCountUseCase(private val commonDataStore: CommonDataStore) {
    operator fun invoke(key: String): Int = runBlocking { commonDataStore.getPermissionCount(key) }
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
