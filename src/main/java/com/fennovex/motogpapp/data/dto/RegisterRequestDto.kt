/*
 * Registration payload of eight non-null fields, each mapped to a snake_case JSON key, so all must
 * be supplied.
 */
package com.fennovex.motogpapp.data.dto

import com.google.gson.annotations.SerializedName

/**
 * terms_and_policy and third_parties are sent as JSON booleans, and all other fields are strings.
 */
data class RegisterRequestDto(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("terms_and_policy")
    val termsAndPolicy: Boolean,
    @SerializedName("origin_client_id")
    val originClientId: String,
    @SerializedName("third_parties")
    val thirdParties: Boolean,
    @SerializedName("tracking_id")
    val trackingId: String,
    @SerializedName("language")
    val language: String
)
