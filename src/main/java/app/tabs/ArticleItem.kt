/*
 * Describes a news article screen, adding the article title and then its id as text to the
 * inherited path, and the title to the screen title.
 */
package app.tabs

data class ArticleItem(val articleTitle: String, val articleId: Long, val language: String) :
    BaseScreen(Tab.news) {
    override fun getTitle(): String = "news - $articleTitle"
    override fun getPathSegments(): List<*> = super.getPathSegments() + articleTitle + articleId.toString()

    override fun toString(): String = "Article(title=$articleTitle, id=$articleId, language=$language)"
}
