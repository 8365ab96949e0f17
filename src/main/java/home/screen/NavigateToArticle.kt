/*
 * A favourites list action that carries the ArticleEntity to navigate to.
 */
package home.screen

import app.content4.ArticleEntity

data class NavigateToArticle(val article: ArticleEntity) : FavouritesListActionBase()
