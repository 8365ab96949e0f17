/*
 * Section effect carrying the clicked article, emitted by the view model.
 */
package app.welrolix

import content.Article

data class NavigateToArticle(
    val article: Article
) : Section()
