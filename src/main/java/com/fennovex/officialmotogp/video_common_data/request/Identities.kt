/*
 * Serializable pair of optional customer id and email address strings, both null by default.
 */
package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

@Serializable
data class Identities(
    val customerId: String? = null,
    val emailAddress: String? = null
)
