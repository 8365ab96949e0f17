package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

/**
 * When decoded, a missing key gives null, not the true that Flags() gives.
 */
@Serializable
data class Flags(
    val noCampaigns: Boolean? = null
) {
    // Built without arguments, campaigns are switched off.
    constructor() : this(true)
}
