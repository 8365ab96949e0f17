// Plain stand-in for the OneSignal push service SDK (not served): the current user's tags, language and id,
// kept in memory for this process, whether its push subscription is opted in and the
// user's consent to the service, whether its in-app messages are paused; nothing is sent to the service.
package com.onesignal

interface IUserManager {
    val tags: Map<String, String>

    val externalId: String

    fun addTag(key: String, value: String)

    fun removeTag(key: String)

    fun setLanguage(value: String)

    val pushSubscription: IPushSubscription
}

/** The service's in-app messages: while [paused], none is shown. */
interface IInAppMessagesManager {
    var paused: Boolean
}

/** The device's push subscription: not opted in until the app opts it in. */
interface IPushSubscription {
    val optedIn: Boolean

    fun optIn()

    fun optOut()
}

object OneSignal {
    private class UserManager : IUserManager {
        private val userTags = LinkedHashMap<String, String>()
        private var userLanguage: String? = null
        override var externalId: String = ""
        override val pushSubscription: IPushSubscription = PushSubscription()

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

    private class PushSubscription : IPushSubscription {
        @Volatile
        override var optedIn = false

        override fun optIn() {
            optedIn = true
        }

        override fun optOut() {
            optedIn = false
        }
    }

    @JvmStatic
    val User: IUserManager = UserManager()

    /** Whether the service waits for the user's consent before it works ([consentGiven]). */
    @JvmStatic
    @Volatile
    var consentRequired = false

    /** The user's consent to the push service. */
    @JvmStatic
    @Volatile
    var consentGiven = false

    /** Names the device's user by the app's own id. */
    @JvmStatic
    fun login(externalId: String) {
        (User as UserManager).externalId = externalId
    }

    /** The device's user is anonymous again. */
    @JvmStatic
    fun logout() {
        (User as UserManager).externalId = ""
    }

    /** The service's in-app messages. */
    @JvmStatic
    val InAppMessages: IInAppMessagesManager = InAppMessagesManager()

    private class InAppMessagesManager : IInAppMessagesManager {
        @Volatile
        override var paused = false
    }
}
