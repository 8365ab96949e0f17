/*
 * Preference event carrying a UserPreferences list; its eventType defaults to null, so it stays
 * null unless a caller sets it.
 */
package com.selvario.pushsdk.datasource.network.entity

import com.selvario.pushsdk.UserPreferences

data class PreferenceEvent(
    val deviceId: String? = null,
    val eventType: String?=null,
    val preferences: List<UserPreferences>,
    val metadata: Metadata?,
    val deviceInfo: DeviceInfo? = null
)
