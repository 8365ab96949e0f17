/*
 * Serializable pair of optional customer id and email address; missing fields become null.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Identities(
    val customerId: String? = null,
    val emailAddress: String? = null
)
