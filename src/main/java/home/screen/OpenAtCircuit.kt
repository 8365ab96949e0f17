/*
 * Effect opening an event by id, used for slimline taps on events that are not live.
 */
package home.screen

data class OpenAtCircuit(val eventId: String) : FavouritesItemBase()
