package app.mvi

/**
 * Marks the events of a screen that a person's tap causes (an article, video, promo or event bar
 * clicked), apart from the other [UiIntent]s; it adds no members.
 */
interface UserAction
