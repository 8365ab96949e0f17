/*
 * Retrofit endpoint that fetches a circuit's track image and weather-condition backgrounds by
 * short name, emitted once as an RxJava Single.
 */
package com.fennovex.timinglibrary.data.api

import com.fennovex.timinglibrary.data.api.dto.CircuitImagesDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MotoGPApi {
    @GET("timing-gateway/weather-images/{shortName}")
    fun getTrackImages(@Path("shortName") shortName: String):Single<CircuitImagesDto>
}
