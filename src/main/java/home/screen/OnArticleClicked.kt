package home.screen

import app.content4.ArticleEntity
import app.mvi.UiEvent

/**
 * Favourites action and UI event raised for an article click.
 */
data class OnArticleClicked(val article: ArticleEntity) : FavouritesAction(), UiEvent
