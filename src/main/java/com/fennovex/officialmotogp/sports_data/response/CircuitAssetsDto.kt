/*
 * Groups two optional circuit assets, info and simple, each null when absent.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CircuitAssetsDto(
    val info: CircuitAssetDto? = null,
    val simple: CircuitAssetDto? = null
)
