package home.screen

import app.mvi.UiEvent

/**
 * Favourites action and UI event raised for an at-circuit click on an event id.
 */
data class OnAtCircuitClicked(val eventId: String) : FavouritesAction(), UiEvent
