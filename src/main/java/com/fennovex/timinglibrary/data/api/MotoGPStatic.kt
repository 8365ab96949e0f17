/*
 * Retrofit endpoint that loads the static legacy list JSON as a single LegacyDto emission.
 */
package com.fennovex.timinglibrary.data.api

import com.fennovex.timinglibrary.data.api.dto.LegacyDto
import io.reactivex.Single
import retrofit2.http.GET

interface MotoGPStatic {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, discarding
     * any path segment in the base URL.
     */
    @GET("/assets/list/json/legacy_list.json")
    fun getLegacyList():Single<LegacyDto>
}
