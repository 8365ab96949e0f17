/*
 * Holds a list of NewsEntity items with a count of detail items.
 */
package app.home.model

data class UserFavouritesContentEntity(
    val content: List<NewsEntity>,
    val numDetailItems: Int
)
