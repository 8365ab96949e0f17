package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

/**
 * Flags() picks the no-argument constructor, so it yields true, not null.
 */
@Serializable
data class Flags(
    val noCampaigns: Boolean? = null
) {
    // Created in code with campaigns turned off; a missing field in JSON stays null
    constructor() : this(true)
}
