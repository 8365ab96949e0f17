/*
 * Pairs a SharedPreferences with an optional, nullable set of key names.
 */
package app.storage

import android.content.SharedPreferences

class PrefsHolder(
    val prefs: SharedPreferences,
    val keys: Set<String>?
)
