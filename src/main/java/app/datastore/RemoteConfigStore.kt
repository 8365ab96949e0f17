package app.datastore

/**
 * The app's remote configuration values. No remote config service is reachable from here, so each
 * key answers the in-app default: empty text, 0 or false; a flag may be set by the system property
 * `motogp.remoteConfig.<key>` (a setting, as the local server's address).
 */
class RemoteConfigStore {
    fun getString(key: String): String = ""

    fun getLong(key: String): Long = 0L

    fun getBoolean(key: String): Boolean = System.getProperty("motogp.remoteConfig.$key").toBoolean()
}
