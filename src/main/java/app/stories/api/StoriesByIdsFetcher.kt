/*
 * Fetches stories for an ids data source through the session store's API, or returns null when no
 * store is set. Param entries whose value is null or blank are dropped before the call.
 */
package app.stories.api

import com.ixsafen.fenrinex.data_source.BlazeAdvancedOrderType
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType

import api.client.ServiceFactory

import retrofit2.Response

suspend fun StoriesByIdsFetcher(type: BlazeDataSourceType, params: Map<String, String?>?): Response<*>? {
    val storyApi = ServiceFactory.sessionStore ?: return null

    // This cast throws ClassCastException for any data source type other than Ids.
    val idsExtension = type as BlazeDataSourceType.Ids
    val orderType = idsExtension.orderType?.value
    val isAdvancedOrder = idsExtension.advancedOrderType?.let { it is BlazeAdvancedOrderType.LiveFirst }
    val stringRepresentation = type.stringRepresentation

    // For example, {"a":"x","b":" ","c":null} becomes {"a":"x"}, and null params give an empty
    // map.
    val paramsMap = params?.entries?.mapNotNull { (key, value) ->
            value?.ifBlank { null }?.let { key to it }
    }?.toMap().orEmpty()
    return storyApi.getStoriesByIds(
        orderType,
        isAdvancedOrder,
        stringRepresentation,
        paramsMap
    )
}
