/*
 * Holds the logout reply's status code, which defaults to 0 when none is given.
 */
package com.fennovex.motogpapp.data.dto.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogoutDto(
    @Expose @SerializedName("status") val status: Int = 0
)
