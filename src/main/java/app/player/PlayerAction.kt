package app.player

/** What the SDK asks of its players from outside: the player of that kind closes. */
enum class PlayerAction {
    DISMISS_STORIES_PLAYER,
    DISMISS_MOMENTS_PLAYER,
    DISMISS_VIDEOS_PLAYER,
}
