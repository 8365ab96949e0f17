/*
 * UiEvent for a tapped video, which is also a FavouritesStateBase.
 */
package home.screen

import app.content4.VideoEntity
import app.mvi.UiEvent

data class OnVideoTapped(val video: VideoEntity) : FavouritesStateBase(), UiEvent
