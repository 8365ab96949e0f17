/*
 * Recommendations effect for opening an article; toString prints it as NavigateToArticle.
 */
package home.screen

import app.content4.ArticleEntity

data class NavigateToRecommendedArticle(val article: ArticleEntity) : RecommendationsEffect() {
    override fun toString(): String = "NavigateToArticle(article=$article)"
}
