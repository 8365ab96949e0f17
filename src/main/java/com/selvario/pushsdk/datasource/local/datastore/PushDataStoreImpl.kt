/*
 * Persists push SDK state in a Preferences DataStore and serves it through PushDataStore, while
 * config-derived values come straight from the PushConfig and SDK version passed in. Each stored
 * getter reads one key through getValue, and each setter writes through setValueByKey in an edit
 * transaction. When the store is first created it runs migrations that import three legacy
 * SharedPreferences files. Missing values fall back to defaults, and a missing device ID is
 * generated and saved on first request.
 */
package com.selvario.pushsdk.datasource.local.datastore

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.datastore.core.DataStore
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selvario.pushsdk.PushConfig
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class PushDataStoreImpl(
    private val context: Context,
    private val pushConfig: PushConfig,
    private val pushSDKVersion: String?
) : PushDataStore {
    /**
     * Backs the store with the file "push_local_preferences"; the migrations returned by
     * sharedPreferencesMigration run before the first read or edit completes.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "push_local_preferences",
        produceMigrations = ::sharedPreferencesMigration
    )

    override suspend fun inAppShown(): Boolean {
        return getValue(IS_IN_APP_SHOWN) ?: false
    }

    /**
     * Times are stored as strings, so setPausedTime(1500) is read back here as "1500", and "0" is
     * returned when nothing was saved.
     */
    override suspend fun getPausedTime(): String {
        return getValue(PAUSED_TIME) ?: "0"
    }

    override suspend fun getResumedTime(): String {
        return getValue(RESUMED_TIME) ?: "0"
    }

    override suspend fun getNotificationVolume(): Int {
        return getValue(NOTIFICATION_SOUND_VOLUME) ?: 0
    }

    override fun getTenantId(): String? {
        return pushConfig.tenantID
    }

    override fun getTrackLocation(): Boolean {
        return pushConfig.trackLocation
    }

    override fun getSdkVersion(): String? {
        return pushSDKVersion
    }

    override suspend fun customerId(): String? {
        return getValue(CUSTOMER_ID)
    }

    override fun getAppVersion(): String? {
        return pushConfig.appVersion
    }

    /**
     * The first call finds no PREF_UNIQUE_ID entry, so it generates a UUID and saves it; later
     * calls return that saved value.
     */
    override suspend fun getDeviceId(): String {
        return getValue(DEVICE_ID) ?: createDeviceId()
    }

    override suspend fun getFcmToken(): String? {
        return getValue(FCM_TOKEN)
    }

    override fun getGeofenceEnabled(): Boolean {
        return pushConfig.enableGeofence
    }

    override fun getInAppOpenDelay(): Long? {
        return pushConfig.inAppOpenDelay
    }

    /**
     * Zero stands for a schema that has never been recorded.
     */
    override suspend fun getSchemaLastUpdated(): Long {
        return getValue(SCHEMA_LAST_UPDATED) ?: 0
    }

    /**
     * orEmpty turns an absent value into an empty string, so callers never get null.
     */
    override suspend fun getPersonalisationSchema(): String {
        return getValue(PERSONALIZATION_SCHEME).orEmpty()
    }

    override suspend fun setNotificationVolume(volume: Int) {
        setValueByKey(NOTIFICATION_SOUND_VOLUME, volume)
    }

    override suspend fun setPausedTime(pausedTime: Long) {
        setValueByKey(PAUSED_TIME, pausedTime.toString())
    }

    override suspend fun setResumedTime(resumedTime: Long) {
        setValueByKey(RESUMED_TIME, resumedTime.toString())
    }

    override suspend fun setInAppShown(isActive: Boolean) {
        setValueByKey(IS_IN_APP_SHOWN, isActive)
    }

    override suspend fun setCustomerId(id: String) {
        setValueByKey(CUSTOMER_ID, id)
    }

    override suspend fun setFcmToken(fcmToken: String) {
        setValueByKey(FCM_TOKEN, fcmToken)
    }

    override suspend fun setPersonalisationSchema(schema: String) {
        setValueByKey(PERSONALIZATION_SCHEME, schema)
    }

    override suspend fun setSchemaLastUpdated(schemaLastUpdated: Long) {
        setValueByKey(SCHEMA_LAST_UPDATED, schemaLastUpdated)
    }

    /**
     * Saves the ID before returning it, so getDeviceId can read it back on later calls instead of
     * generating a new one.
     */
    private suspend fun createDeviceId(): String {
        val deviceId = UUID.randomUUID().toString()
        setValueByKey(DEVICE_ID, deviceId)
        return deviceId
    }

    /**
     * first() takes the current snapshot and stops collecting, so each call is a one-shot read
     * that does not observe later changes; an absent key yields null.
     */
    private suspend inline fun <T> getValue(key: Preferences.Key<T>): T? =
        context.dataStore.data.map { preferences -> preferences[key] }.first()

    /**
     * Preferences cannot hold null, so a null value removes the key instead; edit applies the
     * change atomically and suspends until it has been written.
     */
    private suspend inline fun <T> setValueByKey(key: Preferences.Key<T>, value: T?) {
        context.dataStore.edit {
            if (value != null) {
                it[key] = value
            } else {
                it.remove(key)
            }
        }
    }

    // Imports the legacy SharedPreferences files into the DataStore.
    @VisibleForTesting
    fun sharedPreferencesMigration(context: Context): List<SharedPreferencesMigration<Preferences>> =
        listOf(
            androidx.datastore.preferences.SharedPreferencesMigration(context, "PREF_UNIQUE_ID"),
            androidx.datastore.preferences.SharedPreferencesMigration(context, "pref_selvario"),
            androidx.datastore.preferences.SharedPreferencesMigration(context, "FCM_TOKEN"),
        )

    /**
     * These string names are what is stored on disk. Renaming one orphans values that are already
     * saved, and migrated SharedPreferences entries are only found if their keys match these
     * names.
     */
    companion object {
        private val FCM_TOKEN = stringPreferencesKey("FCM_TOKEN")
        private val CUSTOMER_ID = stringPreferencesKey("CUSTOMER_ID")
        private val DEVICE_ID = stringPreferencesKey("PREF_UNIQUE_ID")
        private val PAUSED_TIME = stringPreferencesKey("PAUSED_TIME")
        private val RESUMED_TIME = stringPreferencesKey("RESUMED_TIME")
        private val IS_IN_APP_SHOWN = booleanPreferencesKey("IS_IN_APP_SHOWN")
        private val PERSONALIZATION_SCHEME =
            stringPreferencesKey("PERSONALIZATION_SCHEME")
        private val SCHEMA_LAST_UPDATED = longPreferencesKey("SCHEMA_LAST_UPDATED")
        private val NOTIFICATION_SOUND_VOLUME =
            intPreferencesKey("NOTIFICATION_SOUND_VOLUME")
    }
}
