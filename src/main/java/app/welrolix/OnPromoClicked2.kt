package app.welrolix

data class OnPromoClicked2(
    val title: String,
    val url: String?,
    val isExternal: Boolean
) : Section() {

    /**
     * Log text names OnPromoClicked, not this class.
     */
    override fun toString(): String =
        "OnPromoClicked(title=$title, url=$url, isExternal=$isExternal)"
}
