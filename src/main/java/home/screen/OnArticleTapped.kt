package home.screen

import app.content4.ArticleEntity
import app.mvi.UiEvent

/**
 * Derives from HomeAbstractState rather than HomeAction; it is also a UiEvent.
 */
data class OnArticleTapped(val article: ArticleEntity): HomeAbstractState(), UiEvent
