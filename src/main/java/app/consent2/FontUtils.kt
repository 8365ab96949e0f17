package app.consent2

/**
 * Base of what a deep link resolves to: ComposeNav, WscNav and ActivityTypeId.
 */
abstract class FontUtils
