/*
 * Sends a like or unlike for one video through the session store, returning null when no store is
 * available.
 */
package videos

import retrofit2.Response
import api.client.ServiceFactory
import com.ixsafen.fenrinex.features.videos.models.responses.VideosResponse

internal class UpdateVideoLike(private val videoId: String, private val liked: Boolean)
{
    suspend operator fun invoke(): Response<VideosResponse?>? {
        val store = ServiceFactory.sessionStore ?: return null
        return store.updateVideoLike(videoId, liked)
    }
}
