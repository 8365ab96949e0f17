/*
 * Fetches videos for a label set through the session store, adding the current geolocation ids
 * from GeoLocationRepository; returns null when no session store exists.
 */
package videos

import app.session2.GeoLocationRepository
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import retrofit2.Response
import api.client.ServiceFactory
import com.ixsafen.fenrinex.features.videos.models.responses.VideosResponse

internal class FetchVideosByLabel(private val label: BlazeDataSourceType.Labels)
{
    suspend operator fun invoke(): Response<VideosResponse?>? {
        val store = ServiceFactory.sessionStore ?: return null
        // maxItems goes as a string, and label priorities are mapped to their expressions and sent
        // as that list's toString text; null fields stay null.
        return store.getVideosByLabel(
            label.maxItems?.toString(),
            label.stringRepresentation,
            label.labelsPriority?.map { it.stringLabelExpression }?.toString(),
            label.orderType?.value,
            geoLocationIds = GeoLocationRepository.getGeoLocation(),
    )
    }
}
