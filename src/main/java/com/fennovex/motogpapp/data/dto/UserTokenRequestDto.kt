/*
 * Token request body: grant_type and client_id are renamed, while username and password keep their
 * property names.
 */
package com.fennovex.motogpapp.data.dto

import com.google.gson.annotations.SerializedName

data class UserTokenRequestDto(

    @SerializedName("grant_type")
    val grantType: String? = null,
    @SerializedName("client_id")
    val clientId: String? = null,
    val username: String? = null,
    val password: String? = null
)
