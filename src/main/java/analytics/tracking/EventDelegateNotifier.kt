/*
 * Forwards an analytics event to the host app's SDK delegate. It copies each field of the internal
 * model into the public BlazeAnalyticsEvent type.
 */
package analytics.tracking

import com.ixsafen.fenrinex.analytics.models.AnalyticsEvent
import com.ixsafen.fenrinex.analytics.models.BlazeAnalyticsEvent
import com.ixsafen.fenrinex.shared.FenriNex

internal suspend fun notifyEventDelegate(analyticEventModel: AnalyticsEvent) {
    // With no delegate registered, the event is only stored and never reported.
    val delegate = FenriNex.sdkDelegate ?: return
    val event =
        BlazeAnalyticsEvent(
            timestamp_utc = analyticEventModel.timestamp_utc,
            timestamp_user_tz = analyticEventModel.timestamp_user_tz,
            sdk_version = analyticEventModel.sdk_version,
            sdk_type = analyticEventModel.sdk_type,
            event_category = analyticEventModel.event_category,
            event_action = analyticEventModel.event_action,
            user = analyticEventModel.user,
            referring = analyticEventModel.referring,
            story = analyticEventModel.story,
            widget = analyticEventModel.widget,
            moment = analyticEventModel.moment,
            video = analyticEventModel.video,
            ad = analyticEventModel.ad,
            interaction = analyticEventModel.interaction,
        )
    // saveEvent calls this inside a Main dispatcher context, so the delegate runs on the main
    // thread.
    delegate.onEventTriggered(event)
}
