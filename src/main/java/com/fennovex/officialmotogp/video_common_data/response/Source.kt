package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any key still decodes.
 */
@Serializable
data class Source(
    val application: String? = null,
    val channel: String? = null,
    val locale: String? = null,
) {
    // Source built locally always reports the "Server" channel
    constructor(application: String?, locale: String?) : this(application, "Server", locale)
}
