// Stand-in for the ad banner of the app's ad service (the ad SDK that draws a banner of an ad unit for the user's
// segments is not served): the banner's place stays empty, as when no ad is served.
@file:JvmName("AdBanners")

package ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads.model.AdOfferSegmentEntity

/** The banner of [adUnit] for the user's segments, entitlements, sign-in state and language: no ad is served. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AdBanner(
    modifier: Modifier?,
    adUnit: String,
    adSegments: List<AdOfferSegmentEntity>?,
    adEntitlement: List<AdOfferSegmentEntity>,
    adRegistered: String,
    adLanguage: String,
    isTest: Boolean,
) = Unit
