/*
 * Wraps a single nullable "id" string from the user JSON.
 */
package com.fennovex.motogpapp.data.dto.video

import com.google.gson.annotations.SerializedName

data class UserDto(
    @SerializedName("id")
    val id: String?
)
