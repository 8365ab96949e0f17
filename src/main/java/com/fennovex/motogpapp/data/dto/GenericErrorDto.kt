/*
 * Gson model of an API error body, where errorType is read from the "error_type" key or the
 * "error" key.
 */
package com.fennovex.motogpapp.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GenericErrorDto (
        @Expose
        @SerializedName("error_type", alternate = ["error"])
        val errorType: String,
        val message: String
)
