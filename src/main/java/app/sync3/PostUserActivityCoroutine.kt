/*
 * Posts a user activity request through the session store service. It returns the response, or
 * null when that service is not set.
 */
package app.sync3

import api.client.ServiceFactory
import com.ixsafen.fenrinex.user_activity.models.requests.UserActivityRequest
import retrofit2.Response

suspend fun postUserActivityCoroutine(
    request: UserActivityRequest
): Response<Unit>? {

    val storyRepoApi = ServiceFactory.sessionStore ?: return null

    return storyRepoApi.postUserActivity(request)
}
