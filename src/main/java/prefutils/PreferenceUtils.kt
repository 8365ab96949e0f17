package prefutils

import android.content.SharedPreferences

/** Reads of the consent SDK's flags, which are kept as booleans or as "true"/"false" texts. */
object PreferenceUtils {
    @JvmStatic
    fun readBoolean(defaultValue: Boolean, preferences: SharedPreferences, key: String): Boolean =
        when (val value = preferences.all[key]) {
            is Boolean -> value
            is String -> value.toBoolean()
            else -> defaultValue
        }
}
