package app.effects

import app.mvi.UiIntent

/**
 * The registration screen's social sign-in answers (Facebook's, Google's), handed to its view
 * model as intents. Written from its subclasses (no file had it).
 */
abstract class ModalScope : UiIntent
