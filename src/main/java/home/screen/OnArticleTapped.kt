/*
 * UiEvent for a tapped article, which is also a FavouritesStateBase.
 */
package home.screen

import app.content4.ArticleEntity
import app.mvi.UiEvent

data class OnArticleTapped(val article: ArticleEntity) : FavouritesStateBase(), UiEvent
