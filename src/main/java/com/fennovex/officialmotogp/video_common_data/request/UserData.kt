/*
 * Holds a user for a serializable request: optional identities, an anonymous ID and attributes,
 * with every field defaulting to null.
 */
package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    @SerialName("identities")
    val identities: Identities? = null,

    @SerialName("anonymousId")
    val anonymousId: String? = null,

    @SerialName("attributes")
    val attributes: UserAttributes? = null
)
