/*
 * A nullable hit count and hit list; with no annotations, the JSON keys must match the property
 * names.
 */
package com.fennovex.motogpapp.data.dto.video

data class SearchResponseDto(
    val found: Int?,
    val hits: List<HitDto>?
)
