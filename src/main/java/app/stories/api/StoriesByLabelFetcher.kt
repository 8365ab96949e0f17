/*
 * Fetches stories for a labels data source. It turns its settings into nullable string values,
 * adds the current geo location and calls getStoriesByLabel. It returns null when there is no
 * session store.
 */
package app.stories.api

import com.ixsafen.fenrinex.data_source.BlazeAdvancedOrderType
import com.ixsafen.fenrinex.data_source.BlazeDataSourcePersonalizedType
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType

import api.client.ServiceFactory

import app.session2.GeoLocationRepository

import retrofit2.Response

suspend fun StoriesByLabelFetcher(type: BlazeDataSourceType): Response<*>? {
    val storyApi = ServiceFactory.sessionStore ?: return null

    // This cast throws ClassCastException for any data source type other than Labels.
    val labels = type as BlazeDataSourceType.Labels
    val maxItems = labels.maxItems?.toString()
    val stringRepresentation = type.stringRepresentation
    // List.toString yields "[a, b]" with a space after each comma, unlike the personalized
    // priority built below as "[a,b]".
    val labelsPriority = labels.labelsPriority?.map { it.stringLabelExpression }?.toString()
    val orderType = labels.orderType?.value
    // This is null when no advanced order is set and false for any advanced order other than
    // LiveFirst.
    val isLiveFirst = labels.advancedOrderType?.let { it is BlazeAdvancedOrderType.LiveFirst }
    // Team and player ids are sent only for an Ids personalization, joined as "1,2". Otherwise
    // both stay null.
    val teamIds = (labels.personalizedType as? BlazeDataSourcePersonalizedType.Ids)
        ?.teamIds?.joinToString(",")
    val playerIds = (labels.personalizedType as? BlazeDataSourcePersonalizedType.Ids)
        ?.playerIds?.joinToString(",")
    // The personalized label filter and priority are filled only for a Labels personalization and
    // are null otherwise.
    val personalizedLabelsFilter = (labels.personalizedType as? BlazeDataSourcePersonalizedType.Labels)
        ?.labelsFilter?.stringLabelExpression
    val personalizedLabelsPriority = (labels.personalizedType as? BlazeDataSourcePersonalizedType.Labels)
        ?.let { personalized ->
            "[" + personalized.labelsPriority.joinToString(",") { it.stringLabelExpression } + "]"
        }

    val location = GeoLocationRepository.getGeoLocation()

    return storyApi.getStoriesByLabel(
        maxItems,
        stringRepresentation,
        labelsPriority,
        playerIds,
        teamIds,
        personalizedLabelsFilter,
        personalizedLabelsPriority,
        orderType,
        isLiveFirst,
        location
    )
}
