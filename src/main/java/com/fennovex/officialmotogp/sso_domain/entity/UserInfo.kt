/*
 * Serializable user profile with identity, locale, country and favourite riders.
 */
package com.fennovex.officialmotogp.sso_domain.entity

import kotlinx.serialization.Serializable

/**
 * Only the name parts, gender and picture URL may be null.
 */
@Serializable
data class UserInfo(
    val id: String,
    val email: String,
    val name: String?,
    val surname: String?,
    val nickname: String?,
    val gender: UserGender?,
    val profilePictureUrl: String?,
    val locale: String,
    val countryCode: String,
    val favouriteRiders: List<UserFavouriteRider>,
)
