/*
 * Describes one season by id, year and a current flag.
 */
package com.fennovex.motogpapp.data.dto.video

data class VideoSeasonDto(
    val id: String?,
    val year: Int?,
    val current: Boolean?
)
