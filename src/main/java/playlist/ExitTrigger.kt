package playlist

/**
 * What ended a player's session or one of its items, as the players hand it to their analytics
 * (written from the callers: the stories, moments and videos players' fragments and view models).
 */
enum class ExitTrigger {
    APP_BACKGROUND,
    ASSETS_EXPIRY,
    BACK_BUTTON,
    CLOSE_BUTTON,
    SKIP,
    SWIPE,
    USER_SKIP_NEXT,
    USER_SKIP_PREVIOUS,
    VIDEO_FINISHED,
    VIEWING_MODE_TRANSITION,
}
