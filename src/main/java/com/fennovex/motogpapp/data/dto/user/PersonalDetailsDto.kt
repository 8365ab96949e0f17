/*
 * Groups personal details around a required NameDto plus optional fields, with SerializedName
 * binding the birth_date and country_code keys to camelCase properties.
 */
package com.fennovex.motogpapp.data.dto.user

import com.google.gson.annotations.SerializedName

internal data class PersonalDetailsDto(
    val name: NameDto,
    val nickname: String? = null,
    val gender: String? = null,
    @SerializedName("birth_date")
    val birthDate: String? = null,
    val phone: PhoneDto? = null,
    @SerializedName("country_code")
    val countryCode: String? = null
)
