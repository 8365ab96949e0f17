/*
 * Carries the new password and its confirmation from the form to ChangePasswordViewModel.
 */
package app.account

import app.mvi.UiEvent

data class SavePasswordAction(val newPass: String, val confirmPass: String) : Action(), UiEvent {
    override fun toString() = "Save(newPass=$newPass, confirmPass=$confirmPass)"
}
