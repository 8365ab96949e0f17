/*
 * Event carrying the clicked article, usable as both UiEvent and UserAction.
 */
package app.welrolix

import app.content4.ArticleEntity
import app.mvi.UserAction

data class OnArticleClicked(val article: ArticleEntity) : UiEvent(), UserAction
