/*
 * Home navigation effect that carries the article the screen should open.
 */
package home.screen

import app.content4.ArticleEntity

data class NavigateToArticle(val article: ArticleEntity) : HomeEffect()
