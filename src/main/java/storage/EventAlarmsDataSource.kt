/*
 * Wraps a typed DataStore kept in event_alarms.json and reads a single value from it on demand.
 */
package storage

import android.content.Context
import androidx.datastore.core.DataStore
import app.datastore.DataStoreFactory
import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmsPreferences
import kotlinx.coroutines.flow.first

/** The alarms that the user set on sessions, kept on the device. */
class EventAlarmsDataSource(context: Context) {
    /**
     * Until anything is written, readers get an empty alarm list.
     */
    val dataStore: DataStore<EventAlarmsPreferences> = DataStoreFactory.getProtoDataStore(
        context,
        serializer = EventAlarmsPreferences.serializer(),
        defaultValue = EventAlarmsPreferences(emptyList()),
        fileName = "event_alarms.json",
    )

    /**
     * first() returns the current snapshot and stops collecting, so later changes are not
     * followed.
     */
    suspend fun getAlarmsPreferences(): EventAlarmsPreferences = dataStore.data.first()
}
