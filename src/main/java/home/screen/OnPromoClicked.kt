package home.screen

import app.model2.SinglePromoEntity
import app.mvi.UiEvent

/**
 * Favourites action and UI event raised for a promo click.
 */
data class OnPromoClicked(val data: SinglePromoEntity) : FavouritesAction(), UiEvent
