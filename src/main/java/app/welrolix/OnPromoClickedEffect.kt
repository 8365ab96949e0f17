/*
 * Section effect carrying a clicked promo's title, optional url and external flag.
 */
package app.welrolix

data class OnPromoClickedEffect(
    val title: String,
    val url: String?,
    val isExternal: Boolean
) : Section() {

    override fun toString(): String =
        "OnPromoClicked(title=$title, url=$url, isExternal=$isExternal)"
}
