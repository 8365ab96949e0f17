package models

/** The user acted on the player while it showed the item [itemId]. */
data class PlayerInteraction(val itemId: String?)
