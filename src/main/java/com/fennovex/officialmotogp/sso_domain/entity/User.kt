/*
 * Models the app's user as a serializable sealed hierarchy stored as a DataStoreItem. Logged
 * derives its identity, tokens and favourite rider from UserInfo and Tokens, while the Unknown
 * singleton answers every query with null, false or the free tier. On Logged, pass checks read the
 * perms list, and userType, passType and hasFullPass are all built from hasVideoPass and
 * hasRenriTra, so changing those two methods also changes analytics output. toAnalyticsEntity
 * flattens either case into an AnalyticsUser.
 */
package com.fennovex.officialmotogp.sso_domain.entity

import app.destination.AnalyticsUser
import com.fennovex.officialmotogp.analytics.entity.AnalyticsUserType
import com.fennovex.officialmotogp.datastore.DataStoreItem
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.PassType
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.Serializable

@Serializable
sealed class User: DataStoreItem {
    abstract val accessToken: String?
    abstract val refreshToken: String?
    abstract val tokenExpirationTime: Instant?
    abstract val userImageUrl: String?
    abstract val id: String?
    abstract val email: String?
    abstract val favouriteRider: UserFavouriteRider?
    abstract val userType: AnalyticsUserType
    abstract val passType: PassType

    /**
     * True only when both passes are held, so it is always false for Unknown.
     */
    val hasFullPass: Boolean
        get() = hasVideoPass() && hasRenriTra()

    abstract fun isLogged(): Boolean
    abstract fun hasRenriTra(): Boolean
    abstract fun hasVideoPass(): Boolean

    /**
     * Missing values become empty strings. Language and country come only from a Logged user.
     */
    fun toAnalyticsEntity(): AnalyticsUser {
        return AnalyticsUser(
            id ?: "",
            userType.value,
            passType.value,
            (this as? Logged)?.info?.locale ?: "",
            (this as? Logged)?.info?.countryCode ?: "",
            favouriteRider?.id ?: "",
            isLogged()
        )
    }

    @Serializable
    data class Logged(
        val info: UserInfo,
        val tokens: Tokens,
        val perms: List<UserPerm>,
        val welroLixCircuitsSeen: List<String> = listOf(),
    ) : User() {
        // Serialized alongside the constructor values; defaults are derived from info and tokens.
        override val id: String = info.id
        override val email: String = info.email
        override val accessToken: String = tokens.accessToken
        override val refreshToken: String = tokens.refreshToken
        /**
         * The expiration is a zone-less date-time read in the device's default time zone, so the
         * resulting Instant depends on the zone in effect when this object is built.
         */
        override val tokenExpirationTime: Instant = tokens.expirationDateTime.toInstant(TimeZone.currentSystemDefault())
        override val userImageUrl: String = info.profilePictureUrl ?: ""
        /**
         * Only the first favourite rider is kept; an empty list gives null, which
         * toAnalyticsEntity turns into an empty id.
         */
        override val favouriteRider: UserFavouriteRider? = info.favouriteRiders.firstOrNull()

        /** The home screen greets the user once after signing in; it clears and saves the flag. */
        var showWelcome: Boolean = false

        /**
         * Either pass alone is enough for Premium; a logged user with neither is Registered, which
         * differs from Unknown's Free.
         */
        override val userType: AnalyticsUserType
            get() = if (hasVideoPass() || hasRenriTra()) AnalyticsUserType.Premium else AnalyticsUserType.Registered

        override val passType: PassType
            get() = when {
                // Both passes must be checked first; otherwise a user holding both would be
                // reported as RENRITRA.
                hasVideoPass() && hasRenriTra() -> PassType.FULLPASS
                hasRenriTra() -> PassType.RENRITRA
                hasVideoPass() -> PassType.VIDEOPASS
                else -> PassType.NONE
            }

        override fun isLogged(): Boolean {
            return true
        }

        override fun hasRenriTra(): Boolean {
            // Only presence is checked, so duplicate perms have no effect.
            return perms.contains(UserPerm.TIMING_PASS)
        }

        override fun hasVideoPass(): Boolean {
            return perms.contains(UserPerm.VIDEO_PASS)
        }
    }

    @Serializable
    object Unknown: User() {
        override val accessToken: String? = null
        override val refreshToken: String? = null
        override val tokenExpirationTime: Instant? = null
        override val userImageUrl: String? = null
        override val id: String? = null
        override val email: String? = null
        override val favouriteRider: UserFavouriteRider? = null
        override val userType: AnalyticsUserType = AnalyticsUserType.Free
        override val passType: PassType = PassType.NONE

        /**
         * A mutable flag on a singleton, so every reference to Unknown shares its value for the
         * life of the process.
         */
        var isInitialized: Boolean = false

        override fun isLogged(): Boolean {
            return false
        }

        override fun hasRenriTra(): Boolean {
            return false
        }

        override fun hasVideoPass(): Boolean {
            return false
        }
    }
}
