/*
 * Declares the SDK's public contract: setup with an application, config and optional theme,
 * personalisation variables, customer, token and device identity, push message routing, in-app
 * notifications, tags and geofence permission. Results come back through PushSDKResponse callbacks
 * or plain (String?) -> Unit handlers, and push events are exposed as LiveData.
 */
package com.selvario.pushsdk

import android.app.Activity
import android.app.Application

import androidx.lifecycle.LiveData
import com.selvario.pushsdk.business.data.PushEvent

interface PushSDKApi {
    fun init(application: Application, config: PushConfig)
    /**
     * A call that passes only application and config resolves to the overload above, because
     * Kotlin prefers the candidate that needs no default arguments.
     */
    fun init(application: Application, config: PushConfig, theme: PushTheme = PushTheme())
    fun updatePersonalisationVariable(key: String, value: String, response: PushSDKResponse<String>)
    fun updatePersonalisationVariables(schema: Map<String, String>, response: PushSDKResponse<String>)

    fun getPushEvent(): LiveData<PushEvent>

    fun setCustomerId(customerId: String)
    fun getCustomerId(): String

    fun setFCMToken(token: String)
    fun getFCMToken(): String?
    fun getDeviceId(): String
    fun getAllPersonalisations(): Map<String, String>

    fun isSelvarioMessage(data: Map<String, String>): Boolean
    fun handlePushMessage(data: Map<String, String>)

    fun showInAppNotification(customIdentifier: String, response: PushSDKResponse<String>)
    fun subscribeTag(tag: String, response: PushSDKResponse<String>)
    fun unsubscribeTag(tag: String, response: PushSDKResponse<String>)
    fun closeNotificationView()

    fun requestGeofencePermission(activity: Activity)

    fun handleNotification(root: String, replacements: String? = null)

    fun createTag(tag: String, apiCompletionHandler: ((String?) -> Unit) = {})
    fun deleteTag(tag: String, apiCompletionHandler: ((String?) -> Unit) = {})
}
