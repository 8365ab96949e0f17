package home.screen

import app.content4.VideoEntity
import app.mvi.UiEvent

/**
 * Favourites action and UI event raised for a video click.
 */
data class OnVideoClicked(val video: VideoEntity) : FavouritesAction(), UiEvent
