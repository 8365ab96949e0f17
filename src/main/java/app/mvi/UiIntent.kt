package app.mvi

/**
 * What a screen sends to its view model: [StateViewModel.sendAction] queues it and
 * [StateViewModel.handleAction] receives it.
 */
interface UiIntent
