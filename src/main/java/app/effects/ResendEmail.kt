/*
 * Carries an email address as both an action and a UI event, compared by value.
 */
package app.effects

import app.mvi.UiEvent

data class ResendEmail(
    @JvmField val email: String
) : ActionBase(), UiEvent
