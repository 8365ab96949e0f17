/*
 * Pairs a playlist title with a PaginatedEntity of news.
 */
package app.home.model

import app.content4.PaginatedEntity

data class NewsPlaylistEntity(
    val title: String,
    val news: PaginatedEntity
)
