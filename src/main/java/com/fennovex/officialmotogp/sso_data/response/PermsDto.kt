package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys decode; JSON "fennovex_id" maps to fennovexId.
 */
@Serializable
data class PermsDto(
    val id      : String?      = null,
    val licence : LicenceDto?  = null,
    val date    : PermsDateDto? = null,
    @SerialName("fennovex_id") val fennovexId  : String?      = null
)
