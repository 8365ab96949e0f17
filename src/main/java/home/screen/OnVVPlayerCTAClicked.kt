/*
 * Effect carrying a player call-to-action's url and whether it is a deeplink.
 */
package home.screen

data class OnVVPlayerCTAClicked(val url: String, val isDeeplink: Boolean) : FavouritesItemBase()
