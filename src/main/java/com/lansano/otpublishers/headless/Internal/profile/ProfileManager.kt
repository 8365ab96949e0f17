package com.lansano.otpublishers.headless.Internal.profile

import android.content.Context
import org.json.JSONObject

/**
 * The consent SDK's user profiles: each profile id keeps its consent in a preference file of its
 * own, named after the storage key that the default preferences map it to
 * ("OT_MULTI_PROFILE_ID_MAP", a JSON object of profile id to key).
 */
class ProfileManager(context: Context) {
    private val preferences = context.getSharedPreferences(
        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
    )

    /** The storage key of [profileId]; null when the id has none. */
    fun getProfileStorageKey(profileId: String?): String? {
        if (profileId.isNullOrEmpty()) return null
        val map = preferences.getString("OT_MULTI_PROFILE_ID_MAP", null) ?: return null
        return JSONObject(map).optString(profileId).ifEmpty { null }
    }

    /** The key of the profile that exists before any other is made. */
    fun getDefaultProfileStorageKey(): String = "0"
}
