/*
 * Serializable pair of optional identities and an anonymous id, each defaulting to null.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val identities: Identities? = null,
    val anonymousId: String? = null,
)
