package stories.player

/** A move from the current playlist of the stories player to the next or the previous one. */
enum class PlaylistNavigation { NEXT, PREV }

/** The stories player's playback status. */
enum class StoryPlayerStatus { IDLE }
