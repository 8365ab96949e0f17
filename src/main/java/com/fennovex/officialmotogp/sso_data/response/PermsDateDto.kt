/*
 * Decodes JSON "start" and "end" date strings; a missing key leaves its field null.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PermsDateDto(
    @SerialName("start") val startDate: String? = null,
    @SerialName("end"  ) val endDate  : String? = null
)
