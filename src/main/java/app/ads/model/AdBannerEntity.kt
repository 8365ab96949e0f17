/*
 * Holds an ad unit with nullable segments, non-null entitlements, registration and language.
 */
package app.ads.model

data class AdBannerEntity(
    val adUnit: String,
    val adSegments: List<AdOfferSegmentEntity>?,
    val adEntitlement: List<AdOfferSegmentEntity>,
    val adRegistered: String,
    val adLanguage: String,
)
