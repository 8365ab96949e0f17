package playerbase

/** Whether the stories player shows its first-time slide: not decided yet, shown, or hidden. */
sealed class FirstTimeSlideState

data object FirstTimeSlideUndetermined : FirstTimeSlideState()

data object FirstTimeSlideShown : FirstTimeSlideState()

data object FirstTimeSlideHidden : FirstTimeSlideState()

/** How the player was opened: for a new session, or restored after the system recreated it. */
enum class PlayerOpenMode { NEW_SESSION, RESTORED }
