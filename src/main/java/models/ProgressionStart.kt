package models

/** What started a player's item session, as its analytics tell it. */
sealed class ProgressionStart

/** The user skipped to the item. */
data object SkipStart : ProgressionStart()

/** The item is another than the one the entry point opened the player on. */
data object NewEntryStart : ProgressionStart()

/** The app came back to the foreground. */
data object AppForegroundStart : ProgressionStart()

/** The player became ready to play its first item. */
data object PlayerReadyStart : ProgressionStart()
