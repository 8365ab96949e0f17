/*
 * Holds a news listing's title, detail-item count and playlist id as a serializable navigation
 * argument.
 */
package com.fennovex.officialmotogp.home.navigation

import kotlinx.serialization.Serializable

@Serializable
data class NewsListingModalData(
    val title: String,
    val numDetailItems: Int,
    val playlistId: Long
) {
    companion object {
        /**
         * Blank placeholder value.
         */
        val EMPTY = NewsListingModalData(
            title = "",
            numDetailItems = 0,
            playlistId = 0L
        )
    }
}
