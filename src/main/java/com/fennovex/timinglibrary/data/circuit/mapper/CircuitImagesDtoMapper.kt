/*
 * Turns a possibly null CircuitImagesDto into TrackImages, made of the track image URL and a map
 * from condition name to main background URL.
 */
package com.fennovex.timinglibrary.data.circuit.mapper

import com.fennovex.timinglibrary.domain.model.TrackImages
import com.fennovex.timinglibrary.data.circuit.dto.CircuitImagesDto

internal class CircuitImagesDtoMapper {

    fun toImagesMap(dto: CircuitImagesDto?): TrackImages {
        // A null dto or conditions list gives an empty map, and a later condition with a duplicate
        // name overwrites an earlier one.
        val imagesMap = mutableMapOf<String, String>()
        // Conditions without a name are skipped
        dto?.conditions?.forEach { it.name?.let { name -> imagesMap[name] = it.backgroundUrl.orEmpty() } }

        return TrackImages(
            dto?.trackImage.orEmpty(), imagesMap
        )
    }
}
