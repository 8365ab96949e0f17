/*
 * Fetches moments that match the given labels, adding the current geolocation to the request, or
 * returns null when the session store is missing.
 */
package app.moments

import api.client.ServiceFactory
import app.session2.GeoLocationRepository
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import retrofit2.Response

class MomentsByLabelFetcher(private val labels: BlazeDataSourceType.Labels) {
    suspend fun fetch(): Response<*>? {
        val momentsApi = ServiceFactory.sessionStore ?: return null
        
        return momentsApi.getMomentsByLabel(
            labels.maxItems?.toString(),
            labels.stringRepresentation,
            labels.labelsPriority?.map { it.stringLabelExpression }?.toString(),
            labels.orderType?.value,
            GeoLocationRepository.getGeoLocation()
        )
    }
}
