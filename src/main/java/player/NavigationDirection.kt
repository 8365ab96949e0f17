package player

/** The way the user moves through a player's pages. */
enum class NavigationDirection { FORWARD, BACKWARD }
