package app.datastore

import android.content.Context
import com.fennovex.officialmotogp.common_data.datastore.EnvironmentData
import com.fennovex.officialmotogp.common_domain.entity.Environment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The server environment the app talks to, kept on the device; production until the environment
 * switcher picks another.
 */
class EnvironmentStore(context: Context) {
    private val dataStore = DataStoreFactory.getProtoDataStore(
        context,
        serializer = EnvironmentData.serializer(),
        defaultValue = EnvironmentData(Environment.PRODUCTION),
        fileName = "environment.json",
    )

    /** Read on each call, so URLs built after a switch use the new environment. */
    fun getEnvironment(): Environment = runBlocking { dataStore.data.first().environment }

    fun environment(): Environment = getEnvironment()

    suspend fun setEnvironment(environment: Environment) {
        dataStore.updateData { EnvironmentData(environment) }
    }
}
