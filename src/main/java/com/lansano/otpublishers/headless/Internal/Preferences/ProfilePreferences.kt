package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager

/**
 * The preferences of the active profile when multiple profiles are enabled: [kind] 0 is the CMP
 * store ("...OT_CMP_USER.<key>"), 1 the OTT store ("...OTT_USER_<key>"). [defaultPreferences] is
 * the default store that names the active profile.
 */
class ProfilePreferences(
    context: Context,
    @Suppress("UNUSED_PARAMETER") defaultPreferences: SharedPreferences,
    profileId: String?,
    kind: Int
) : SharedPreferences by context.getSharedPreferences(
    (if (kind == 0) "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
    else "com.lansano.otpublishers.headless.preference.OTT_USER_") +
        ProfileManager(context).let { it.getProfileStorageKey(profileId) ?: it.getDefaultProfileStorageKey() },
    Context.MODE_PRIVATE
)
