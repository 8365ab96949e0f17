/*
 * Backs the push SDK's public calls with one AndroidViewModel that forwards them to the push and
 * event repositories and the data store. Callback-style methods launch coroutines in
 * viewModelScope and report through PushSDKResponse. Suspend methods return values straight to a
 * caller already in a coroutine, while getCustomerId and getFCMToken block with runBlocking
 * instead. Personalisation values are stored as a JSON list of Schema items, which is parsed with
 * Gson, edited in memory and written back whole. Default SharedPreferences hold the last_activity
 * marker that closeNotificationActivity reads and then clears.
 */
package com.selvario.pushsdk.appcomponents

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.PushSDKResponse
import com.selvario.pushsdk.business.ActivityManager
import com.selvario.pushsdk.business.ButtonClickEventBus
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Schema
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import java.util.Date

internal class PushSDKViewModel(
    application: Application,
    private val gson: Gson,
    private val pushRepository: PushRepository,
    private val eventRepository: EventRepository,
    private val pushDataStore: PushDataStore,
    private val permissionManager: PermissionManager,
    pushAnalyticsEventBus: PushAnalyticsEventBus,
    private val activityManager: ActivityManager,
    private val buttonClickEventBus: ButtonClickEventBus
) : AndroidViewModel(application) {
    private val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)
    private val editor: SharedPreferences.Editor = prefs.edit()
    /**
     * Parses a JSON array into Schema items through a TypeToken so Gson keeps the List element
     * type. Malformed JSON throws, and each caller wraps this call in a try block.
     */
    private fun getJsonSchema(
        localSchemaJson: String
    ): List<Schema> {
        return gson.fromJson(
            localSchemaJson,
            object : TypeToken<List<Schema>>() {}.type
        )
    }
    fun activitiesNotRunning(): Boolean {
        return activityManager.activitiesNotRunning()
    }

    fun closeNotificationActivity() {
        // An absent key yields the empty default, which matches neither branch, so no close event
        // is posted.
        val lastActivity = prefs.getString("last_activity", "")
        Log.d("lastActivity: ", lastActivity.toString())
        if (lastActivity == "video") {
            buttonClickEventBus.postCloseEvent("video")
        } else if (lastActivity == "carousel") {
            buttonClickEventBus.postCloseEvent("carousel")
        }
        // clear the value
        val editor = prefs.edit()
        editor.putString("last_activity", "")
        editor.apply()
    }
    fun downloadPersonalizationSchema() {
        viewModelScope.launch {
            eventRepository.fetchPersonalisationSchema()
        }
    }

    /**
     * Builds a name-to-value map from the locally stored schema. When names repeat, the later
     * item's value wins. Any failure, including a parse error, returns an empty map instead of
     * throwing.
     */
    suspend fun getAllPersonalisations(): Map<String, String> {
        return try {
            val schema = getJsonSchema(
                pushRepository.getLocalPersonalisationSchema()
            )
            val personalisations = mutableMapOf<String, String>()
            for (item in schema) {
                val name = item.name
                // blank values fall back to the schema default
                val value = item.value?.takeIf { !it.isNullOrBlank() } ?: item.defaultValue.orEmpty()
                personalisations[name] = value
            }
            personalisations
        } catch (e: Exception) {
            emptyMap()
        }
    }
    fun getCustomerId(): String {
        // Blocks the calling thread until the data store answers, and a missing id becomes the
        // empty string.
        return runBlocking { pushDataStore.customerId().orEmpty() }
    }

    suspend fun getDeviceId(): String? {
        return pushDataStore.getDeviceId()
    }

    fun getFCMToken(): String? {
        // Blocks like getCustomerId but keeps null when no token is stored.
        return runBlocking {
            pushDataStore.getFcmToken()
        }
    }

    fun getInAppOpenDelay(): Long? {
        return  pushDataStore.getInAppOpenDelay()
    }

    suspend fun getSessionPausedTime(): Long {
        // A missing stored value gives 0.
        return pushDataStore.getPausedTime()?.toLong() ?: 0
    }


    suspend fun getSessionResumedTime(): Long {
        return pushDataStore.getResumedTime()?.toLong() ?: 0
    }
    fun handleOfflinePushMessage(
        data: Map<String, String>,
        sdkResponse: PushSDKResponse<Boolean>? = null
    ) {
        // Success is reported only when the repository call returns without throwing, and any
        // Throwable goes to onError. A null sdkResponse leaves the outcome unreported.
        viewModelScope.launch {
            try {
                pushRepository.handleOfflinePushMessage(data)
                sdkResponse?.onSuccess(true)
            } catch (e: Throwable) {
                sdkResponse?.onError(e)
            }
        }
    }

    fun handlePushMessage(
        data: Map<String, String>,
        sdkResponse: PushSDKResponse<Boolean>? = null
    ) {
        viewModelScope.launch {
            try {
                pushRepository.handlePushMessage(data)
                sdkResponse?.onSuccess(true)
            } catch (e: Throwable) {
                sdkResponse?.onError(e)
            }
        }
    }

    /**
     * Set before the coroutine starts and cleared in its finally block, so a call that arrives
     * while a registration is in flight returns at once without calling sdkResponse.
     */
    private var isRegistering = false
    fun registerClient(fcmToken: String, sdkResponse: PushSDKResponse<Boolean>? = null) {
        // Avoid race conditions when potentially calling this multiple times
        if (isRegistering) {
            return
        }
        isRegistering = true

        viewModelScope.launch {
            try {
                val currentToken = pushDataStore.getFcmToken()
                // When the token equals the stored one, no network call is made.
                if (fcmToken != currentToken) {
                    val response = pushRepository.registerClient(fcmToken)

                    // If we have registered successfully, lets store this fcmToken as the current token
                    if (response.message == "accepted" && !response.eventId.isNullOrEmpty()) {
                        pushDataStore.setFcmToken(fcmToken)
                        PushLog.i("Subscriber successfully registered")
                        sdkResponse?.onSuccess(true)
                    } else {
                        sdkResponse?.onError(Throwable("Subscriber registration was not accepted"))
                    }
                }
            } catch (e: Throwable) {
                sdkResponse?.onError(e)
            } finally {
                isRegistering = false
            }
        }
    }

    fun removeExpiredContents() {
        viewModelScope.launch {
            pushRepository.deleteExpiredContents()
        }
    }

    fun requestGeofencePermission(activity: Activity) {
        // Asks for the permission only when geofencing is enabled in the data store and the
        // permission is not yet approved.
        if (pushDataStore.getGeofenceEnabled()
            && !permissionManager.isGeofencePermissionApproved()) {
            permissionManager.requestGeofencePermission(activity)
        }
    }
    fun setCustomerId(customerId: String) {
        viewModelScope.launch {
            pushDataStore.setCustomerId(customerId)
        }
    }
    suspend fun setInappShown(inAppShown: Boolean){
        pushDataStore.setInAppShown(inAppShown)
    }

    suspend fun setSessionPausedTime(time: Long) {
        pushDataStore.setPausedTime(time)
    }

    suspend fun setSessionResumedTime(time: Long) {
        pushDataStore.setResumedTime(time)
    }
    /**
     * The schema is due once a full day has passed since its last update and a tenant id is set.
     * With a last update at 1,000 ms, updateRequiredTime is 1,000 + 86,400,000 = 86,401,000, so at
     * now = 86,400,999 this returns false. A blank or missing tenant id returns false whatever the
     * time.
     */
    suspend fun shouldDownloadPersonalizationSchema(): Boolean {
        val lastPersonalizationSchemaUpdate = pushRepository.getSchemaLastUpdated()
        val hasTenantId = !pushDataStore.getTenantId().isNullOrBlank()
        val updateRequiredTime = (lastPersonalizationSchemaUpdate + (24 * 60 * 60 * 1000))
        val now = System.currentTimeMillis()
        return if (now >= updateRequiredTime && hasTenantId) {
            true
        } else false
    }
    suspend fun shouldShowInApp(): Boolean? {
        return pushRepository.shouldShowInApp()
    }
    suspend fun showInApp(context: Context){
        pushRepository.showInAppMessage(context)
    }

    val pushEvent =  pushAnalyticsEventBus.pushEventData

    fun showInAppNotification(
        customIdentifier: String,
        response: PushSDKResponse<String>?
    ) {
        viewModelScope.launch {
            try {
                // Expired in-app contents are purged before messages for the identifier are looked
                // up.
                pushRepository.deleteExpiredInAppContents()
                val messages = pushRepository.getCustomNotifications(customIdentifier)
                if (messages.isNotEmpty()) {
                    response?.onSuccess("Found ${messages.size} items")
                    for (message in messages) {

                        // A single expired message ends the coroutine through onError, so nothing
                        // is shown even if other messages are still valid.
                        if (message.expiryTime < Date(System.currentTimeMillis())){
                            response?.onError(Throwable("${message.customEvent} InApp Expired!"))
                            return@launch
                        }
                    }
                    if (activityManager.activitiesNotRunning()) {
                        // The message is shown with the application context, and only while
                        // activityManager reports that no activities are running.
                        pushRepository.showInAppMessage(getApplication(),customIdentifier)
                    }
                }else{
                    response?.onError(Throwable("No custom in-app found"))
                }

            } catch (e: Exception) {
                // Any exception is logged and then passed to onError wrapped in a new Throwable.
                PushLog.e(e)
                response?.onError(Throwable(e))
            }
        }
    }
    fun startSession(startTime: Long, duration: Long) {
        viewModelScope.launch {
            eventRepository.sendSessionEvent(startTime, duration)
        }
    }
    fun subscribeTag(tag: String, sdkResponse: PushSDKResponse<String>) {
        viewModelScope.launch {
            try {
                val response = pushRepository.subscribeTag(tag.trim())
                sdkResponse.onSuccess(response.eventId)
            } catch (e: Throwable) {
                // rate limited: hand the tag over to the event repository
                if (e is HttpException && e.code() == 429) {
                    eventRepository.subscribeTag(tag)
                }
                // onError is called for every failure, including a 429 that was handed over to the
                // event repository.
                sdkResponse.onError(e)
            }
        }
    }
    fun unsubscribeTag(tag: String, sdkResponse: PushSDKResponse<String>) {
        viewModelScope.launch {
            try {
                val response = pushRepository.unsubscribeTag(tag)
                sdkResponse.onSuccess(response.eventId)
            } catch (e: Throwable) {
                // rate limited: hand the tag over to the event repository
                if (e is HttpException && e.code() == 429) {
                    eventRepository.unsubscribeTag(tag)
                }
                sdkResponse.onError(e)
            }
        }
    }
    /**
     * Reads the schema from the data store, sets value on each item whose name equals key ignoring
     * case, and saves the whole list after each match. onSuccess fires once per matching item, so
     * repeated names produce several callbacks.
     */
    suspend fun updatePersonalisationVariable(
        key: String,
        value: String,
        response: PushSDKResponse<String>
    ) {
        try {
            val schema = getJsonSchema(
                pushDataStore.getPersonalisationSchema()
            )
            // Despite its name, this stays true only while no item has matched, and a match sets
            // it to false.
            var keyFound = true
            for (item in schema) {
                if (item.name.equals(key,true)) {
                    keyFound = false
                    item.value = value
                    pushRepository.setLocalPersonalisationSchema(gson.toJson(schema))
                    response.onSuccess("Personalisation variable added successfully")
                }
            }

            if(keyFound){
                response.onError(Throwable("Cannot be updated because key does not exist in schema"))
            }
        } catch (e: Exception) {
            // Any exception, including a parse failure, is reported with its text appended to the
            // message.
            response.onError(Throwable("Failed to update personalisation schema ${e}"))
        }
    }
    /**
     * Each key updates at most the first item that matches ignoring case. Unknown keys are
     * collected and logged, and the call still ends in onSuccess. For {"city":"Oslo","zip":"1"}
     * with only city in the schema, the message is "1 values updated, 1 rejected."
     */
    suspend fun updatePersonalisationVariables(map: Map<String,String>,response: PushSDKResponse<String>) {
        try {
            val schema = getJsonSchema(
                pushDataStore.getPersonalisationSchema()
            )
            var updatedCounter = 0
            val reservedKeys: MutableList<String> = arrayListOf()
            for ((key, value) in map) {
                val item = schema.firstOrNull { it.name.equals(key, ignoreCase = true) }
                if (item != null) {
                    item.value = value
                    // The full schema is written again after every accepted key, so a map with n
                    // matching keys causes n writes.
                    pushRepository.setLocalPersonalisationSchema(gson.toJson(schema))
                    updatedCounter += 1
                } else{
                    reservedKeys.add(key)
                }
            }
            val message = "$updatedCounter values updated, ${reservedKeys.size} rejected."
            if (reservedKeys.isNotEmpty()) {
                PushLog.e("Failed to update the following keys: ${reservedKeys.joinToString(", ")} because they do not exist in schema")
            }
            response.onSuccess(message)
        } catch (e: Exception) {
            response.onError(Throwable("Failed to update personalisation schema $e"))
        }
    }



}
