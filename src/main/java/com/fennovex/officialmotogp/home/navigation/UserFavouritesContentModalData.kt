/*
 * Serializable navigation argument with a favourites listing title and its detail-item count.
 */
package com.fennovex.officialmotogp.home.navigation

import kotlinx.serialization.Serializable

@Serializable
data class UserFavouritesContentModalData(
    val title: String,
    val numDetailItems: Int
) {
    companion object {
        /**
         * Blank placeholder instance.
         */
        val EMPTY = UserFavouritesContentModalData(
            title = "",
            numDetailItems = 0
        )
    }
}
