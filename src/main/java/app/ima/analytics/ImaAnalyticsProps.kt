package app.ima.analytics

import app.ui7.FeatureFlags
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsAd
import playlist.AdRequestAction

/**
 * Builds [AnalyticsPropsAd] for IMA analytics from a [HeldCampaign].
 *
 * @receiver The held campaign
 * @param adId IMA ad ID
 * @param title IMA ad title
 * @param description IMA ad description
 * @param adSystem IMA ad system
 * @return AnalyticsPropsAd configured for IMA events
 */
fun HeldCampaign.createImaProps(
    adId: String? = null,
    title: String? = null,
    description: String? = null,
    adSystem: String? = null,
    duration: Double? = null,
    skippable: Boolean? = null,
    skipTimeOffset: Double? = null,
    advertiserName: String? = null
): AnalyticsPropsAd {
    // Campaign and story fields always come from the receiver, and IMA fields default to null.
    // Both extra-info fields are null unless FeatureFlags is enabled, even when extraInfo has
    // data.
    return AnalyticsPropsAd(
        campaignId = campaignId,
        campaignName = campaignTitle,
        campaignSlug = campaignSlug,
        category = campaignCategory,
        storyId = storyId,
        duration = duration,
        advertiserName = advertiserName,
        contentType = contentType,
        campaignExtraInfo = extraInfo?.extraInfoForAnalytics?.takeIf { FeatureFlags.isEnabled() },
        storyPageExtraInfo = extraInfo?.storyPageExtraInfoForAnalytics?.takeIf { FeatureFlags.isEnabled() },
        pageName = screenName,
        imaAdId = adId,
        imaAdTitle = title,
        imaAdDescription = description,
        imaAdSystem = adSystem,
        imaAdSkippable = skippable,
        imaAdSkipTimeOffset = skipTimeOffset,
        imaAdTag = (scope?.action as? AdRequestAction)?.request?.tag,
        storyTitle = storyTitle,
        storySlug = storySlug
    )
}
