/*
 * Records one analytics event. It builds the model from an action name, a category and any of
 * seven optional property groups, then hands it to AnalyticsEventStore for storage and delegate
 * notification.
 */
package analytics.tracking

import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.models.AnalyticsEvent
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsMoments
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsVideos
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsWidget

internal suspend fun sendEventCoroutine(
    eventName: EventActionName, eventCategory: EventCategoryType, referringProps: AnalyticsPropsReferring? = null,
    storyProps: AnalyticsPropsStory? = null,
    momentsProps: AnalyticsPropsMoments? = null,
    videosProps: AnalyticsPropsVideos? = null,
    widgetProps: AnalyticsPropsWidget? = null,
    adProps: AnalyticsPropsAd? = null,
    interactionProps: AnalyticsPropsInteraction? = null,
) {
    // Property groups left out are passed to AnalyticsEvent.create as null, so callers supply only
    // the groups that apply to the event.
    val analyticEventModel =
        AnalyticsEvent.create(
            eventName,
            eventCategory,
            referringProps,
            storyProps,
            momentsProps,
            videosProps,
            widgetProps,
            adProps,
            interactionProps,
        )

    // This suspends until storage and the main-thread delegate callback have both finished.
    AnalyticsEventStore.saveEvent(analyticEventModel)
}
