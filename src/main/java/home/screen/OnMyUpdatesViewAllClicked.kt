/*
 * Carries a tapped my-updates view-all link's title and detail-item count as an effect.
 */
package home.screen

data class OnMyUpdatesViewAllClicked(val title: String, val numDetailItems: Int) : FavouritesItemBase()
