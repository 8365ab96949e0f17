// Plain stand-in for the OneSignal push service SDK (not served): the current user's tags and language,
// kept in memory for this process; nothing is sent to the service.
package com.onesignal

interface IUserManager {
    val tags: Map<String, String>

    fun addTag(key: String, value: String)

    fun removeTag(key: String)

    fun setLanguage(value: String)
}

object OneSignal {
    private class UserManager : IUserManager {
        private val userTags = LinkedHashMap<String, String>()
        private var userLanguage: String? = null

        override val tags: Map<String, String>
            get() = synchronized(userTags) { LinkedHashMap(userTags) }

        override fun addTag(key: String, value: String) {
            synchronized(userTags) { userTags[key] = value }
        }

        override fun removeTag(key: String) {
            synchronized(userTags) { userTags.remove(key) }
        }

        override fun setLanguage(value: String) {
            userLanguage = value
        }
    }

    @JvmStatic
    val User: IUserManager = UserManager()
}
