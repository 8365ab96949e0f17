/*
 * Carries an email address as a ResetPasswordBase action and a UI event.
 */
package app.effects

import app.mvi.UiEvent

data class ResetPassword(
    @JvmField val email: String
) : ResetPasswordBase(), UiEvent
