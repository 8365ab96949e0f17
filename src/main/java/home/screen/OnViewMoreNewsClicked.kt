package home.screen

import app.home.model.HomeNewsEntity
import app.mvi.UiEvent

/**
 * Home action and UI event carrying the news entity that was tapped.
 */
data class OnViewMoreNewsClicked(val data: HomeNewsEntity): HomeAction(), UiEvent

/**
 * The effect of a "view all": open the listing of the playlist [playlistId] with [numDetailItems] items; playlistId
 * and item count are passed through from OnViewMoreMixContentClicked.
 */
data class OnViewMoreNewsClickedEffect(
    val title: String, val numDetailItems: Int, val playlistId: Long
) : FavouritesItemBase()
