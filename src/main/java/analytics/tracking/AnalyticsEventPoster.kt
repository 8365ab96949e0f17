package analytics.tracking

import com.ixsafen.fenrinex.extentions.dispatchOnIO
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsMoments
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsVideos
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsWidget
import com.ixsafen.fenrinex.shared.FenriNex

/**
 * Provides a convenience interface for any component that can post analytics events.
 *
 * The actual sending of each analytics event is done by [SendEventCoroutine],
 * which [postEvent] dispatches on the IO dispatcher.
 *
 * @see SendEventCoroutine
 */
internal interface AnalyticsEventPoster {
    /**
     * Posts an analytics event with the specified action, category, and optional context.
     *
     * All optional analytics properties (story, widget, etc.) can be passed if relevant
     * to the event, or omitted if not needed.
     *
     * @param eventAction
     *        The specific action or event being tracked ([EventActionName]).
     *
     * @param eventCategory
     *        The event category ([EventCategoryType]).
     *
     * @param referring
     *        Referrer properties for the event.
     *
     * @param story
     *        Optional story-specific properties ([AnalyticsPropsStory]).
     *
     * @param moments
     *        Optional moment-specific properties ([AnalyticsPropsMoments]).
     *
     * @param videos
     *        Optional video-related properties ([AnalyticsPropsVideos]).
     *
     * @param widget
     *        Optional widget-specific properties ([AnalyticsPropsWidget]).
     *
     * @param ad
     *        Optional ad event properties ([AnalyticsPropsAd]).
     *
     * @param interaction
     *        Optional interaction properties ([AnalyticsPropsInteraction]).
     *
     * The method does not return any value but enqueues a background coroutine to send
     * the analytics event.
     */
    fun postEvent(
        eventAction: EventActionName,
        eventCategory: EventCategoryType,
        referring: AnalyticsPropsReferring = AnalyticsPropsReferring(),
        story: AnalyticsPropsStory? = null,
        moments: AnalyticsPropsMoments? = null,
        videos: AnalyticsPropsVideos? = null,
        widget: AnalyticsPropsWidget? = null,
        ad: AnalyticsPropsAd? = null,
        interaction: AnalyticsPropsInteraction? = null,
    ) {
        // postEvent returns before the event is sent. Each call dispatches its own job, so nothing
        // here orders the sends of separate calls.
        FenriNex.dispatchOnIO {
            // Optional props are forwarded as given, null included. The default referring argument
            // is evaluated on every call, so each event that omits it gets its own new
            // AnalyticsPropsReferring.
            sendEventCoroutine(
                eventAction,
                eventCategory,
                referring,
                story,
                moments,
                videos,
                widget,
                ad,
                interaction,
            )
        }
    }
}
