/*
 * Effect opening an event by id, sent for live events without live video or WelroLix.
 */
package home.screen

data class OpenEvent(val eventId: String) : FavouritesItemBase()
