/*
 * Sends a like or unlike for one moment through the session store's API, or returns null without a
 * session store.
 */
package app.moments

import api.client.ServiceFactory
import retrofit2.Response

class MomentLikeUpdater(private val momentId: String, private val liked: Boolean) {
    suspend fun update(): Response<*>? {
        val momentsApi = ServiceFactory.sessionStore ?: return null
        return momentsApi.updateMomentLike(
            momentId,
            liked
        )
    }
}
