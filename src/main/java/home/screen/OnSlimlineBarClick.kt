package home.screen

import app.home.model.EventBarModel
import app.mvi.UiEvent

/**
 * Favourites action and UI event raised for a slimline bar click.
 */
data class OnSlimlineBarClick(val event: EventBarModel) : FavouritesAction(), UiEvent
