package home.screen

/**
 * Opens the destination of a slimline bar card.
 */
data class OpenSlimBarDestination(
    val title: String,
    val url: String?,
    val isExternal: Boolean
) : FavouritesItemBase()
