/*
 * Fetches videos by id through the shared session store, sending the optional order type value and
 * the ids' string form.
 */
package videos

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import retrofit2.Response
import api.client.ServiceFactory
import com.ixsafen.fenrinex.features.videos.models.responses.VideosResponse

internal class FetchVideosByIds(private val ids: BlazeDataSourceType.Ids)
{
    suspend operator fun invoke(): Response<VideosResponse?>? {
        // A missing session store yields null instead of a Response.
        val store = ServiceFactory.sessionStore ?: return null
        return store.getVideosByIds(
            ids.orderType?.value,
            ids.stringRepresentation,
    )
    }
}
