package app.listeners

/** Told when a player's video has ended (in no file; written from its callers in app/player and app/player6). */
fun interface PlayerListener {
    fun onVideoEnded()
}
