package com.fennovex.officialmotogp.common_data.datastore

import android.content.Context
import app.datastore.DataStoreFactory
import com.fennovex.officialmotogp.common_domain.entity.Environment
import kotlinx.coroutines.flow.first

/** The keys under which the screens count their permission requests. */
internal const val NOTIFICATION_PERMISSION = "notification_permission"
internal const val LOCATION_PERMISSION = "location_permission"

/**
 * The app's common settings kept on the device (the at-circuit mode, the permission request
 * counts). The environment the app talks to is kept by app.datastore.EnvironmentStore.
 */
class CommonDataStore(context: Context) {
    private val dataStore = DataStoreFactory.getProtoDataStore(
        context,
        serializer = CommonData.serializer(),
        defaultValue = CommonData(Environment.PRODUCTION, 0, 0, false),
        fileName = "common.json",
    )

    suspend fun getData(): CommonData = dataStore.data.first()

    /** How many times the app asked for the permission [key] names. */
    suspend fun getPermissionCount(key: String): Int {
        val data = getData()
        return when (key) {
            NOTIFICATION_PERMISSION -> data.notificationRequestCount
            LOCATION_PERMISSION -> data.locationRequestCount
            else -> error("No request count is kept for $key")
        }
    }

    /** Whether the app shows its at-the-circuit mode. */
    suspend fun hasCommonDataFlag(): Boolean = getData().atCircuitMode

    suspend fun update(transform: (CommonData) -> CommonData) {
        dataStore.updateData(transform)
    }
}
