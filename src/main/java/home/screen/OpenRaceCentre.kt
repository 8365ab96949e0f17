package home.screen

/**
 * Opens the Race Centre screen for the given event.
 */
data class OpenRaceCentre(val eventId: String, val eventShortName: String) : FavouritesItemBase()
