/*
 * Holds a user's login response as Gson reads it from JSON. Every property is nullable, so a key
 * missing from the payload leaves that property null.
 */
package com.fennovex.motogpapp.data.dto.login

import com.google.gson.annotations.SerializedName

/**
 * Snake_case keys such as first_name map onto camelCase properties through SerializedName. The
 * JSON key token lands in emailValidationToken.
 */
data class LoginDto(
    @SerializedName("username") val username: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("videopassperms") val videopassPerms: Boolean?,
    @SerializedName("rolestring") val roleString: String?,
    @SerializedName("visitor_rol") val visitorRol: String?,
    @SerializedName("shouldShowLopd") val shouldShowLopd: Boolean?,
    @SerializedName("facebook_id") val facebookId: String?,
    @SerializedName("mail") val mail: String?,
    @SerializedName("created") val created: String?,
    @SerializedName("fennovex_id") val fennovexId: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("token") val emailValidationToken: String?
)
