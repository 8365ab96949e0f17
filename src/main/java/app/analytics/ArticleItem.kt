/*
 * Data route for one article whose analytics destination is an app.tabs.ArticleItem built from the
 * same title, id and language.
 */
package app.analytics

import app.tabs.Destination

data class ArticleItem(
    val title: String,
    val id: Long,
    val language: String
) : RouteBase() {
    override fun getAnalyticsPath(): Destination = app.tabs.ArticleItem(title, id, language)

    /**
     * Replaces the data-class string, so logs read Article(title=..., id=..., language=...) rather
     * than using the class name.
     */
    override fun toString(): String {
        val sb = StringBuilder("Article(title=")
        sb.append(title)
        sb.append(", id=")
        sb.append(id)
        sb.append(", language=")
        sb.append(language)
        sb.append(")")
        return sb.toString()
    }
}
