/*
 * Fetches a circuit's track images by short name and maps the response into a CircuitImages
 * entity, subscribing on the background scheduler and delivering on the UI scheduler.
 */
package com.fennovex.timinglibrary.data

import com.fennovex.timinglibrary.data.api.MotoGPApi
import com.fennovex.timinglibrary.data.api.mapper.CircuitImagesDtoMapper
import com.fennovex.timinglibrary.domain.entity.CircuitImages
import io.reactivex.Scheduler
import io.reactivex.Single

class CircuitRepository(
    private val circuitService: MotoGPApi,
    private val backgroundThread: Scheduler,
    private val uiThread: Scheduler
) {
    fun getCircuitImages(shortName: String): Single<CircuitImages> {
        // A new mapper instance is created for each emitted response.
        return circuitService.getTrackImages(shortName)
            .map { CircuitImagesDtoMapper().toImagesMap(it) }
            .subscribeOn(backgroundThread)
            .observeOn(uiThread)
    }
}
