/*
 * Effect pairing an address with a title; neither field may be null.
 */
package app.filters

data class OnOpenUrlModalBrowser(
    val url: String,
    val title: String,
) : BaseOption()
