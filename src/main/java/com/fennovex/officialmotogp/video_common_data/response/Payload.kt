package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

/**
 * A campaign's payload; the app reads none of its keys, so any object decodes to it.
 */
@Serializable
class Payload
