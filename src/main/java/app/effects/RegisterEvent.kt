/*
 * Holds email registration input with both consent flags; toString masks the password as ***, so
 * the event's string form never contains it.
 */
package app.effects

import app.mvi.UiEvent

data class RegisterEvent(
    val email: String,
    val password: String,
    val termsConditions: Boolean,
    val thirdPartyConditions: Boolean,
) : SsoRegisterEvent(), UiEvent {
    override fun toString(): String =
        "Register(email=$email, password=***, termsConditions=$termsConditions, " +
            "thirdPartyConditions=$thirdPartyConditions)"
}
