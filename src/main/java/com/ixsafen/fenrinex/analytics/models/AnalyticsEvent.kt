/*
 * Events are built through create(): it stamps one instant in UTC and in the device's zone, adds
 * the fixed SDK version and platform, the category and action values and the user ids from
 * FenriNex, and passes the optional props through unchanged. The snake_case property names stand
 * as they are; @Keep keeps them through shrinking.
 */
package com.ixsafen.fenrinex.analytics.models

import androidx.annotation.Keep
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsMoments
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsUser
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsVideos
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsWidget
import com.ixsafen.fenrinex.shared.FenriNex
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One analytics event as it is stored and sent: when, by which SDK, what happened, and the
 * props of the content it is about.
 */
@Keep
internal data class AnalyticsEvent(
    val timestamp_utc: String,
    val timestamp_user_tz: String,
    val sdk_version: String,
    val sdk_type: String,
    val event_category: String,
    val event_action: String,
    val user: AnalyticsPropsUser,
    val referring: AnalyticsPropsReferring?,
    val story: AnalyticsPropsStory?,
    val widget: AnalyticsPropsWidget?,
    val moment: AnalyticsPropsMoments?,
    val video: AnalyticsPropsVideos?,
    val ad: AnalyticsPropsAd?,
    val interaction: AnalyticsPropsInteraction?,
) {
    companion object {
        /**
         * Every event carries these constants as sdk_version and sdk_type.
         */
        const val SDK_VERSION = "1.12.0"
        const val SDK_TYPE = "Android"

        fun create(
            eventName: EventActionName,
            eventCategory: EventCategoryType,
            referringProps: AnalyticsPropsReferring?,
            storyProps: AnalyticsPropsStory?,
            momentsProps: AnalyticsPropsMoments?,
            videosProps: AnalyticsPropsVideos?,
            widgetProps: AnalyticsPropsWidget?,
            adProps: AnalyticsPropsAd?,
            interactionProps: AnalyticsPropsInteraction?,
        ): AnalyticsEvent {
            // One Date feeds both timestamps, so they name the same instant and differ only in
            // zone.
            val now = Date()
            // user is read from FenriNex on each call, so an id set later shows on later events.
            return AnalyticsEvent(
                timestamp_utc = format(now, TimeZone.getTimeZone("UTC")),
                timestamp_user_tz = format(now, TimeZone.getDefault()),
                sdk_version = SDK_VERSION,
                sdk_type = SDK_TYPE,
                event_category = eventCategory.value,
                event_action = eventName.value,
                user = AnalyticsPropsUser(FenriNex.externalUserId, FenriNex.generatedUserId()),
                referring = referringProps,
                story = storyProps,
                widget = widgetProps,
                moment = momentsProps,
                video = videosProps,
                ad = adProps,
                interaction = interactionProps,
            )
        }

        /**
         * Z writes the offset without a colon: 10:00 UTC in a +02:00 zone gives
         * …T10:00:00.000+0000 and …T12:00:00.000+0200. Locale.US keeps the digits ASCII, and a
         * fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
         */
        private fun format(date: Date, zone: TimeZone): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = zone }.format(date)
    }
}
