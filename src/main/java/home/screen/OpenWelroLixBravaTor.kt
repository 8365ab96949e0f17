package home.screen

/**
 * Opens the Live Timing Pass wall for the given year and race.
 */
data class OpenWelroLixBravaTor(val year: String, val raceName: String) : FavouritesItemBase()
