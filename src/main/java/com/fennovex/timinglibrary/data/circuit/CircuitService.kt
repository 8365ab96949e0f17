/*
 * Retrofit service with two GET endpoints, each returning an RxJava Single: track images and
 * conditions by circuit short name, and circuit info by id.
 */
package com.fennovex.timinglibrary.data.circuit

import com.fennovex.timinglibrary.data.circuit.dto.CircuitDto
import com.fennovex.timinglibrary.data.circuit.dto.CircuitImagesDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

internal interface CircuitService {

    @GET("en/api/weather/{shortName}")
    fun getTrackImages(@Path("shortName") shortName: String): Single<CircuitImagesDto>

    @GET("motogpapp/circuit_track_info/{id}")
    fun getCircuitInfo(@Path("id") id: String): Single<CircuitDto>
}
