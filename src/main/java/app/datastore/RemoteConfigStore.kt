package app.datastore

/**
 * The app's remote configuration values. No remote config service is reachable from here, so each
 * key answers the in-app default: empty text, 0 or false.
 */
class RemoteConfigStore {
    fun getString(key: String): String = ""

    fun getLong(key: String): Long = 0L

    fun getBoolean(key: String): Boolean = false
}
