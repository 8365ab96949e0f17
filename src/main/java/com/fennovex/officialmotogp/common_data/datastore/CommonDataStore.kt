package com.fennovex.officialmotogp.common_data.datastore

import android.content.Context
import app.datastore.DataStoreFactory
import com.fennovex.officialmotogp.common_domain.entity.Environment
import kotlinx.coroutines.flow.first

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

    suspend fun update(transform: (CommonData) -> CommonData) {
        dataStore.updateData(transform)
    }
}
