/*
 * Holds a user profile parsed from JSON, with the snake_case keys mapped onto camelCase properties
 * through SerializedName.
 */
package com.fennovex.motogpapp.data.dto.user

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys missing from the JSON stay null; address is typed only
 * as a list of Any, so its element structure is not fixed here.
 */
internal data class ProfileDto(
    val uuid: String? = null,
    val name: NameDto? = null,
    val nickname: String? = null,
    val gender: String? = null,
    @SerializedName("birth_date") val birthDate: String? = null,
    val email: String? = null,
    val phone: PhoneDto? = null,
    val locale: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    val address: List<Any>? = null,
    @SerializedName("preference_center") val preferenceCenter: PreferenceCenterDto? = null,
    @SerializedName("registered_at") val registeredAt: String? = null
)
