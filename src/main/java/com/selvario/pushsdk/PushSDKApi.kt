package com.selvario.pushsdk

import android.app.Activity
import android.app.Application

import androidx.lifecycle.c0

interface PushSDKApi {
    fun init(application: Application, config: PushConfig)
    /**
     * A call with only application and config resolves to the two-parameter overload above,
     * because Kotlin prefers the candidate that needs no defaults.
     */
    fun init(application: Application, config: PushConfig, theme: PushTheme = PushTheme())
    fun updatePersonalisationVariable(key: String, value: String, response: PushSDKResponse<String>)
    fun updatePersonalisationVariables(schema: Map<String, String>, response: PushSDKResponse<String>)

    val pushEvent: c0<Pair<String, String>>

    fun setCustomerId(customerId: String)
    val customerId: String?

    fun setFCMToken(token: String)
    fun getFCMToken(): String?
    val deviceId: String?
    val allPersonalisations: Map<String, String>

    fun isSelvarioMessage(data: Map<String, String>): Boolean
    fun handlePushMessage(data: Map<String, String>)

    fun showInAppNotification(customIdentifier: String, response: PushSDKResponse<String>)
    fun subscribeTag(tag: String, response: PushSDKResponse<String>)
    fun unsubscribeTag(tag: String, response: PushSDKResponse<String>)
    fun closeNotificationView()

    fun requestGeofencePermission(activity: Activity)

    /**
     * replacements defaults to null when omitted.
     */
    fun handleNotification(root: String, replacements: String? = null)

    /**
     * Both tag callbacks default to a no-op, so callers may leave them out.
     */
    fun createTag(tag: String, apiCompletionHandler: ((String?) -> Unit) = {})
    fun deleteTag(tag: String, apiCompletionHandler: ((String?) -> Unit) = {})
}
