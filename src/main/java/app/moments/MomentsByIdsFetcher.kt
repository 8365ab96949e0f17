/*
 * Fetches moments by ids, sending the optional order type's value and the ids' string form, or
 * returns null when no session store exists.
 */
package app.moments

import api.client.ServiceFactory
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import retrofit2.Response

class MomentsByIdsFetcher(private val ids: BlazeDataSourceType.Ids) {
    suspend fun fetch(): Response<*>? {
        val momentsApi = ServiceFactory.sessionStore ?: return null
        return momentsApi.getMomentsByIds(
            ids.orderType?.value,
            ids.stringRepresentation
        )
    }
}
