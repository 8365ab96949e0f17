/*
 * Turns a possibly null CircuitImagesDto into a CircuitImages entity, replacing any missing track
 * URL or background URL with an empty string.
 */
package com.fennovex.timinglibrary.data.api.mapper

import com.fennovex.timinglibrary.data.api.dto.CircuitImagesDto
import com.fennovex.timinglibrary.domain.entity.CircuitImages

class CircuitImagesDtoMapper {
    fun toImagesMap(dto: CircuitImagesDto?): CircuitImages {
        val conditions = mutableMapOf<String, String>()
        // Conditions without a name are skipped, and a repeated name keeps the later URL: [rain→a,
        // null→b, rain→c] yields {rain: c}.
        dto?.conditions?.forEach { condition ->
            condition.name?.let {
                conditions[it] = condition.backgroundUrl ?: ""
            }
        }
        return CircuitImages(
            trackUrl = dto?.trackImage ?: "",
            backgrounds = conditions
        )
    }
}
