package com.lokalise.sdk.api.poko

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One translated key of a language in the incoming json; type is the resource kind (0 = string). */
data class Translation(

    @SerializedName("key")
    @Expose(deserialize = true, serialize = false)
    val key: String,

    @SerializedName("value")
    @Expose(deserialize = true, serialize = false)
    val value: String,

    @SerializedName("type")
    @Expose(deserialize = true, serialize = false)
    val type: Int
)
