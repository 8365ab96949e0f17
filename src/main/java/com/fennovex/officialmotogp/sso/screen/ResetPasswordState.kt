package com.fennovex.officialmotogp.sso.screen

import app.mvi.UiIntent
import com.fennovex.officialmotogp.sso_domain.utils.ScreenSection

/** The reset password screen: the email check, the request's progress and what went wrong. */
data class ResetPasswordState(
    val isLoading: Boolean = false,
    val resetComplete: Boolean = false,
    val email: String = "",
    val emailValidators: List<ScreenSection.EmailValidator> = emptyList(),
    val errors: Errors = Errors(),
) {
    /** The email field's error and the request's error, each null when there is none. */
    data class Errors(val email: String? = null, val message: String? = null)
}

sealed interface ResetPasswordAction : UiIntent {
    data class Submit(val email: String) : ResetPasswordAction
    data object Back : ResetPasswordAction
    data object Failure : ResetPasswordAction
    data object ClearError : ResetPasswordAction
}

sealed interface ResetPasswordEvent {
    data object Default : ResetPasswordEvent
    data object Failure : ResetPasswordEvent
}
