/*
 * Groups original details, orientation and a list of AreaDto entries; absent keys decode to null.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class InfoDto(
    val original: OriginalDetailsDto? = null,
    val orientation: String? = null,
    val areas: List<AreaDto>? = null,
)
