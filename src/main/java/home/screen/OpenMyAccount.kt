/*
 * Effect with the profile url and title for the account screen, sent after the click is tracked.
 */
package home.screen

data class OpenMyAccount(val profileUrl: String, val title: String) : FavouritesSortBase()
