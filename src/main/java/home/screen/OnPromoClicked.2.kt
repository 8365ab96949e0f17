/*
 * Effect holding a promo's title, target url and whether it opens externally.
 */
package home.screen

data class OnPromoClicked(
    val title: String, val url: String, val isExternal: Boolean
) : FavouritesItemBase()
