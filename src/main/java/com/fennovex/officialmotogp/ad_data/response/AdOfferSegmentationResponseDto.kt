/*
 * Pairs a required id with its full list of offer segments.
 */
package com.fennovex.officialmotogp.ad_data.response

import kotlinx.serialization.Serializable

@Serializable
data class AdOfferSegmentationResponseDto(
    val id: String,
    val segments: List<AdOfferSegmentationDto>,
)
