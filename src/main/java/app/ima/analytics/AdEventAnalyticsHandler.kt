/*
 * Turns one IMA ad event into an analytics post. handle() builds ad props from the held campaign
 * plus the event's ad info, maps the event type to an action name, and posts both under the ad
 * category with referring data read from the same campaign. The handler keeps no state of its own,
 * so each call posts one event.
 */
package app.ima.analytics

import analytics.tracking.AnalyticsEventStore
import com.ixsafen.fenrinex.ads.ima.BlazeIMAHandlerEventType
import com.ixsafen.fenrinex.ads.ima.models.BlazeImaAdEvent
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring

/**
 * Handles ad analytics events with reporting.
 * Maps [BlazeImaAdEvent] types to [EventActionName] and posts events to the analytics store.
 */
internal class AdEventAnalyticsHandler(
    private val adEvent: BlazeImaAdEvent,
    private val viewModel: HeldCampaign
) {
    fun handle() {
        // Every ad field is read through adInfo with a safe call, so an event without ad info
        // passes null for all of these and only the campaign-derived fields are filled.
        val ad = viewModel.createImaProps(
            adId = adEvent.adInfo?.adId,
            title = adEvent.adInfo?.adTitle,
            description = adEvent.adInfo?.adDescription,
            adSystem = adEvent.adInfo?.adSystem,
            duration = adEvent.adInfo?.adDuration,
            skippable = adEvent.adInfo?.isSkippable,
            skipTimeOffset = adEvent.adInfo?.skipTimeOffset,
            advertiserName = adEvent.adInfo?.advertiserName
        )

        // The when is used as a value, so the compiler demands a branch for every event type; a
        // new event type will not build until it gets a mapping here.
        val eventName = when (adEvent.type) {
            BlazeIMAHandlerEventType.AD_LOADED -> EventActionName.IMA_AD_LOADED
            BlazeIMAHandlerEventType.AD_STARTED -> EventActionName.IMA_AD_STARTED
            BlazeIMAHandlerEventType.AD_COMPLETED -> EventActionName.IMA_AD_COMPLETED
            BlazeIMAHandlerEventType.AD_TAPPED -> EventActionName.IMA_AD_TAPPED
            BlazeIMAHandlerEventType.AD_CLICKED -> EventActionName.IMA_AD_CLICKED
            BlazeIMAHandlerEventType.AD_PAUSED -> EventActionName.IMA_AD_PAUSED
            BlazeIMAHandlerEventType.AD_RESUMED -> EventActionName.IMA_AD_RESUMED
            BlazeIMAHandlerEventType.AD_REQUESTED -> EventActionName.IMA_AD_REQUESTED
            BlazeIMAHandlerEventType.ALL_ADS_COMPLETED -> EventActionName.IMA_ALL_ADS_COMPLETED
            BlazeIMAHandlerEventType.AD_SKIPPED -> EventActionName.IMA_AD_SKIPPED
            BlazeIMAHandlerEventType.AD_FIRST_QUARTILE -> EventActionName.IMA_AD_FIRST_QUARTILE
            BlazeIMAHandlerEventType.AD_THIRD_QUARTILE -> EventActionName.IMA_AD_THIRD_QUARTILE
            BlazeIMAHandlerEventType.AD_MIDPOINT -> EventActionName.IMA_AD_MIDPOINT
        }

        // Referring props come from the campaign; the widget type contributes its value, or null
        // when no widget type is set.
        AnalyticsEventStore.postEvent(
            eventName,
            EventCategoryType.AD,
            AnalyticsPropsReferring(
                viewModel.referringSource,
                viewModel.widgetType?.value,
                viewModel.referringContext,
            ),
            ad = ad
        )
    }
}
