/*
 * Decodes one licence entry, reading legacyId from the JSON key legacy_id; each field is null when
 * its key is absent.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenceDto(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    @SerialName("legacy_id")
    val legacyId: String? = null,
)
