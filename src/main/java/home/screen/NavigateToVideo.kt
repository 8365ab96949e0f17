/*
 * A favourites list action that carries the VideoEntity to navigate to.
 */
package home.screen

import app.content4.VideoEntity

data class NavigateToVideo(val video: VideoEntity) : FavouritesListActionBase()
