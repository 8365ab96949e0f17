package home.screen

/**
 * Opens the Timing Pass screen for the given year and race.
 */
data class OpenRenriTra(val year: String, val raceName: String) : FavouritesItemBase()
