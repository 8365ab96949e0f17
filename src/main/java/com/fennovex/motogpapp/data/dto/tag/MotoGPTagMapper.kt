/*
 * Turns a parsed videobar into VideoEvent items. Each kept content entry's first tag is joined
 * with its matching legend to get the description.
 */
package com.fennovex.motogpapp.data.dto.tag

import com.fennovex.motogpapp.domain.model.VideoEvent

object MotoGPTagMapper {
    fun mapFromDto(dto: VideobarDto?): List<VideoEvent> {
        // A null videobar yields an empty list rather than an error.
        if (dto == null) return emptyList()

        val legends = dto.legends ?: emptyList()

        // Entries with null or empty tags are dropped first, so the !! on the next lines cannot
        // fail.
        return dto.content
            .filter { !it.tags.isNullOrEmpty() }
            .map { content ->
                val tag = content.tags!!.first()
                // With no legend match, the description falls back to an empty string.
                val legend = legends.find { it.fid == tag.fid && it.label == tag.label }

                // duration "12" becomes 12, while "12.5" or null becomes 0.
                VideoEvent(
                    timecode = content.timecode ?: 0,
                    description = legend?.description ?: "",
                    rider = content.riders?.firstOrNull()?.value ?: "",
                    fid = tag.fid ?: -1,
                    duration = content.duration?.toIntOrNull() ?: 0
                )
            }
    }
}
