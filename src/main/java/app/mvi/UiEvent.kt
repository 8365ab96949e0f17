package app.mvi

/**
 * A user action or one-shot effect of a screen, the type of its `onAction` callbacks.
 */
interface UiEvent {
    /** Sent by a paging view model when a further page fails to load. */
    object ShowPageLoadError : UiEvent, UiIntent
}
