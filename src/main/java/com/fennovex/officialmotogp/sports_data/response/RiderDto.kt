/*
 * Decodes a rider record with kotlinx.serialization; the JSON key id lands in uuid, and every
 * property defaults to null so missing keys still decode.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RiderDto(
    @SerialName("id")
    var uuid: String? = null,
    @SerialName("full_name")
    var fullName: String? = null,
    var country: CountryDto? = null,
    @SerialName("legacy_id")
    var legacyId: Long? = null,
    var number: Int? = null,
    @SerialName("riders_api_uuid")
    var ridersApiUuid: String? = null,
    @SerialName("riders_id")
    var ridersId: String? = null
)
