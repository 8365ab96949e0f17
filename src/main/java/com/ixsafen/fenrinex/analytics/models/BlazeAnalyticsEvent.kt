package com.ixsafen.fenrinex.analytics.models

import androidx.annotation.Keep
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsMoments
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsReferring
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsUser
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsVideos
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsWidget

/**
 * An analytics event as the hosting app's [com.ixsafen.fenrinex.delegates.FenriNexDelegate]
 * receives it.
 */
@Keep
data class BlazeAnalyticsEvent(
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
)
