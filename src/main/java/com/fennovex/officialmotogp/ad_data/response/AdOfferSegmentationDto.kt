/*
 * Serializable id-and-name pair describing one offer segment; both fields are required.
 */
package com.fennovex.officialmotogp.ad_data.response

import kotlinx.serialization.Serializable

@Serializable
data class AdOfferSegmentationDto(
    val id: String,
    val name: String,
)
