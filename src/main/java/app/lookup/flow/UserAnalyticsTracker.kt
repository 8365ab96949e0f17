/*
 * Turns a sign-in status into the user block used for video analytics, holding the session
 * provider, service and profile repository alongside a personalise body that starts out null.
 * Subscribed users are described by their tokens, and everyone else by an anonymous id read from
 * the SDK core.
 */
package app.lookup.flow

import app.melvalor.MelvalorService
import app.profile.ProfileRepository
import app.serialization.impl.SessionProvider
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import com.fennovex.officialmotogp.video_common_data.response.Identities
import com.fennovex.officialmotogp.video_common_data.response.PersonaliseVideoAnalyticBodyDTO
import com.fennovex.officialmotogp.video_common_data.response.UserData
import melvalor.core.ServiceLocator

class UserAnalyticsTracker(
    private val sessionProvider: SessionProvider,
    private val melvalorService: MelvalorService,
    private val profileRepository: ProfileRepository
) {

    private var personaliseBody: PersonaliseVideoAnalyticBodyDTO? = null

    /**
     * A subscribed status yields identities built from its access and refresh tokens. Any other
     * status yields only anonymousId, which is null when the SDK core reports itself disabled.
     */
    private fun buildUserData(status: UserStatus): UserData {
        return if (status.isSubscribed) {
            UserData(
                Identities(status.accessToken, status.refreshToken)
            )
        } else {
            // The core is looked up on every call. The stored anonymousId is cast to String?, so a
            // non-null value of another type throws ClassCastException.
            val sdkCore = ServiceLocator.sdkCore()
            UserData(
                anonymousId = if (sdkCore.isDisabled()) null else sdkCore.configStore.anonymousId as String?
            )
        }
    }

    companion object
}
