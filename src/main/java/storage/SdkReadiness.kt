package storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.lifecycle.bridge.SessionInitializer
import com.google.gson.Gson
import com.ixsafen.fenrinex.shared.FenriNex

/**
 * The SDK's preferences (a DataStore in the app's files): values are kept as JSON text under
 * their keys, once the SDK is set up.
 */
object SdkReadiness {
    const val NAME = "blaze_data_store"

    /** Turns stored JSON text back into values. */
    object store {
        private val gson = Gson()

        fun <T> decode(type: Class<T>, text: String): T = gson.fromJson(text, type)

        fun encode(value: Any?): String = gson.toJson(value)
    }

    private var dataStore: DataStore<Preferences>? = null

    /** Suspends until the SDK is set up. */
    suspend fun awaitReady() = SessionInitializer.awaitWithTimeout()

    /** The store, or null before the SDK has its application. */
    @Synchronized
    fun dataStore(): DataStore<Preferences>? = dataStore ?: FenriNex.application?.let { app ->
        PreferenceDataStoreFactory.create { app.preferencesDataStoreFile(NAME) }.also { dataStore = it }
    }

    /** Stores [value] as JSON text under [key]. */
    suspend fun write(key: String, value: Any?) {
        dataStore()?.edit { it[stringPreferencesKey(key)] = store.encode(value) }
    }
}
