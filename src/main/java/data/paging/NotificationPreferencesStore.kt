package data.paging

import activity.Channel
import android.content.Context
import app.datastore.DataStoreFactory
import com.bumptech.glide.c_2
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationPreferences
import kotlinx.coroutines.flow.firstOrNull

/**
 * Доступ к DataStore c Proto настройками для пуш уведомлений
 */
class NotificationPreferencesStore(context: Context) : c_2() {
    /**
     * Weekend-only is off and every Channel is on. This is also the DataStore default.
     */
    val defaultPreferences =
        NotificationPreferences(
            showOnlyWeekend = false,
            channels = Channel.values().toList(),
        )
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

    init {
        // Поток данных и обработчик ошибок, отдающий настройки по умолчанию
        dataStore.data
        PreferenceCollector(0, this, null)
    }

    /**
     * Возвращает сохраненные настройки. Если настройки не сохранились ранее, возвращаются настройки по умолчанию
     */
    suspend fun fetchPreferences(): NotificationPreferences = dataStore.data.firstOrNull() ?: defaultPreferences
}
