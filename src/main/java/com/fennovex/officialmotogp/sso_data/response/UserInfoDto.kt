/*
 * Describes a decoded user profile. Every field defaults to null, so keys missing from the input
 * decode as null. The name is nested as UserNameDto and favourite riders come as a list.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfoDto(
    @SerialName("uuid")
    val id: String? = null,
    val email: String? = null,
    val nickname: String? = null,
    val name: UserNameDto? = null,
    val gender: String? = null,
    val locale: String? = null,
    @SerialName("country_code")
    val countryCode: String? = null,
    @SerialName("pic_path")
    val picPath: String? = null,
    @SerialName("rider")
    val favouriteRiders: List<FavouriteRiderDto>? = null,
) {
    /**
     * One entry of the "rider" array; priority is kept as text rather than parsed as a number.
     */
    @Serializable
    data class FavouriteRiderDto(
        @SerialName("uuid")
        val id: String? = null,
        val priority: String? = null,
    )
}
