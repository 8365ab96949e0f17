/*
 * Builds the analytics payload for a video stream from its title, the user's status and the access
 * level, sending a hash of the access token instead of the token.
 */
package app.state3

import app.event.AccessLevel
import app.video.model.TrackingData
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import java.security.MessageDigest

object TrackingEventFactory {

    /**
     * A null token gives "anonymous"; a user neither subscribed nor guest is reported as "n/a".
     */
    fun buildTrackingData(videoTitle: String, user: UserStatus, accessLevel: AccessLevel): TrackingData =
        TrackingData(
            name = user.accessToken?.let { viewerId(it) } ?: "anonymous",
            streamTitle = videoTitle,
            streamAccess = accessLevel.value,
            position = "Android",
            userType = when {
                // Subscribers are checked first, so a signed-in subscriber (both flags set) is
                // reported as "pay".
                user.isSubscribed -> "pay"
                user.isGuest -> "registered"
                else -> "n/a"
            },
            origin = "",
            logId = null
        )

    /**
     * SHA-256 of the token's UTF-8 bytes as lowercase hex, each byte padded to two digits, so 32
     * bytes give 64 characters.
     */
    private fun viewerId(token: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(token.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

}
