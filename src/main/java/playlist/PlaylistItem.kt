package playlist

/** An item of a player's list, shown by its image before it plays. */
interface PlaylistItem {
    val imageUrl: String?
}
