/*
 * Serializable DTO that maps the key "update" to status; the default lets that key be absent.
 */
package com.fennovex.officialmotogp.force_update_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForceUpdateDto(
    @SerialName("update")
    var status: String = "",
)
