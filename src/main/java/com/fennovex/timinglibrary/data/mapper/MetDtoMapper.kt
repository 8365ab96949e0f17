/*
 * Copies weather readings from MetDto into MeteoInfo unchanged, for one reading or a whole list.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.MetDto
import com.fennovex.timinglibrary.domain.entity.MeteoInfo

class MetDtoMapper {

    /**
     * c:Track temperature
     * a:Air temperature
     * g:Ground temperature
     * h:Humidity
     * w:Wind speed
     * d:Wind direction
     */
    fun toMeteoInfo(dto: MetDto) = MeteoInfo(
        trackTemperature = dto.c,
        airTemperature = dto.a,
        groundTemperature = dto.g,
        humidity = dto.h,
        windSpeed = dto.w,
        windDirection = dto.d
    )

    /**
     * A null list gives an empty list, and map keeps the element order.
     */
    fun toMeteoInfo(list: List<MetDto>?): List<MeteoInfo> = list?.map { toMeteoInfo(it) } ?: emptyList()
}
