package com.fennovex.officialmotogp.sso_domain.entity

/** A social network whose sign-in the sign-in server accepts; [value] is its name there. */
enum class SocialProvider(val value: String) {
    Google("google"),
    Facebook("facebook");

    companion object {
        fun fromValue(value: String?): SocialProvider? = entries.firstOrNull { it.value == value }
    }
}
