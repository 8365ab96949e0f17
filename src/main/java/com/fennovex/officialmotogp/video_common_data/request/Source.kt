package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so even an empty JSON object still decodes.
 */
@Serializable
internal data class Source(
    val application: String? = null,
    val channel: String? = null,
    val locale: String? = null
) {
    // Sources built in code use the server channel; a missing field stays null when decoded.
    constructor(application: String?, locale: String?) : this(application, "Server", locale)
}
