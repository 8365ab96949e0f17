package home.screen

/**
 * playlistId and item count are passed through from OnViewMoreMixContentClicked.
 */
data class OnViewMoreNewsClicked(
    val title: String, val numDetailItems: Int, val playlistId: Long
) : FavouritesItemBase()
