package app.mvi

/**
 * A one-shot event that a view model hands to its screen (navigation, a message), apart from the
 * [UiIntent]s that the screen sends.
 */
interface EventMarker
