package videos

import retrofit2.Response
import api.client.ServiceFactory

internal class UpdateVideoLike(private val videoId: String, private val liked: Boolean)
{
    /**
     * Returns null, sending nothing, when no session store exists.
     */
    suspend operator fun invoke(): Response<Videos?>? = (ServiceFactory.sessionStore ?: return null).updateVideoLike(videoId, liked)
}
