/*
 * Gson model of video info; every field, sid and access included, is a nullable mutable String
 * read from the same-named JSON key.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class LiveVideoInfoDto(

    @SerializedName("category")
    var category: String?,

    @SerializedName("event")
    var event: String?,

    @SerializedName("session")
    var session: String?,

    @SerializedName("sid")
    var sid: String?,

    @SerializedName("access")
    var access: String?,
)
