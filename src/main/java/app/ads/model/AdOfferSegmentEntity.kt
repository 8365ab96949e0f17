/*
 * Plain value pairing a segment id with its name.
 */
package app.ads.model

data class AdOfferSegmentEntity(
    val id: String,
    val name: String,
)
