package com.fennovex.officialmotogp.sso_domain.entity

import kotlinx.serialization.Serializable

/** The gender of a user's profile; the sign-in server gives it as "male" or "female". */
@Serializable
enum class UserGender(val value: String) {
    MALE("male"),
    FEMALE("female");

    companion object {
        fun fromValue(value: String?): UserGender? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
