/*
 * Pairs a rider id with an integer priority for serialization.
 */
package com.fennovex.officialmotogp.sso_domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserFavouriteRider(
    val id: String,
    val priority: Int,
 )
