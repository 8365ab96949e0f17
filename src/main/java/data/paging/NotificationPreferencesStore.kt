package data.paging

import android.content.Context
import app.datastore.DataStoreFactory
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences
import kotlinx.coroutines.flow.firstOrNull

/**
 * Доступ к DataStore c Proto настройками для пуш уведомлений
 */
class NotificationPreferencesStore(context: Context) {
    /**
     * The migration is not done yet and every channel is on. This is also the DataStore default.
     */
    val defaultPreferences =
        NotificationPreferences()
    /**
     * DataStore returns defaultPreferences until the file is written, so the fetchPreferences
     * fallback applies only when data emits nothing.
     */
    val dataStore =
        DataStoreFactory.getProtoDataStore(
            context,
            serializer = NotificationPreferences.serializer(),
            defaultValue = defaultPreferences,
            fileName = "local_notification_preferences.pb",
        )

    /**
     * Возвращает сохраненные настройки. Если настройки не сохранились ранее, возвращаются настройки по умолчанию
     */
    suspend fun fetchPreferences(): NotificationPreferences = dataStore.data.firstOrNull() ?: defaultPreferences
}
