package com.ixsafen.fenrinex.analytics.props

import androidx.annotation.Keep
import com.ixsafen.fenrinex.analytics.enums.ContentType

/** Who the event is about: the id that the hosting app set, and the SDK's own id for the install. */
@Keep
data class AnalyticsPropsUser(
    var external_user_id: String? = null,
    var generated_user_id: String? = null,
)

/** Where the content was opened from. */
@Keep
data class AnalyticsPropsReferring(
    val referringSource: String? = null,
    val widgetType: String? = null,
    val referringPage: String? = null,
)

/** The story and page that the event is about. */
@Keep
data class AnalyticsPropsStory(
    val playerSessionId: String? = null,
    val contentId: String? = null,
    val contentTitle: String? = null,
    val pageId: String? = null,
    val pageTitle: String? = null,
)

/** The moment that the event is about. */
@Keep
data class AnalyticsPropsMoments(
    val playerId: String? = null,
    val momentId: String? = null,
    val momentTitle: String? = null,
)

/** The video that the event is about. */
@Keep
data class AnalyticsPropsVideos(
    val sourceId: String? = null,
    val videoId: String? = null,
)

/** The widget that the event is about. */
@Keep
data class AnalyticsPropsWidget(
    val widgetId: String? = null,
    val widgetName: String? = null,
    val widgetType: String? = null,
)

/** The ad that the event is about. */
@Keep
data class AnalyticsPropsAd(
    val contentId: String? = null,
    val contentTitle: String? = null,
    val campaignId: String? = null,
    val advertiserName: String? = null,
    val duration: Double? = null,
    val campaignName: String? = null,
    val campaignSlug: String? = null,
    val category: String? = null,
    val storyId: String? = null,
    val storyTitle: String? = null,
    val storySlug: String? = null,
    val contentType: ContentType? = null,
    val campaignExtraInfo: Map<String, String>? = null,
    val storyPageExtraInfo: Map<String, String>? = null,
    val pageName: String? = null,
    val imaAdId: String? = null,
    val imaAdTitle: String? = null,
    val imaAdDescription: String? = null,
    val imaAdSystem: String? = null,
    val imaAdSkippable: Boolean? = null,
    val imaAdSkipTimeOffset: Double? = null,
    val imaAdTag: String? = null,
)

/** The interaction (poll, quiz, ...) that the event is about. */
@Keep
data class AnalyticsPropsInteraction(
    val contentType: String? = null,
    val contentId: String? = null,
    val interactionId: String? = null,
    val interactionType: String? = null,
)
