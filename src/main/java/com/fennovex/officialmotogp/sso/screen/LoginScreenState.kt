/*
 * Describes the login screen for an intent/effect style screen: the state it draws, the intents it
 * sends (LoginAction) and the one-off effects it receives (LoginEffect). The state is immutable,
 * so each change makes a new copy. The form's validators sit in one list, and the two section
 * getters read them back by position.
 */
package com.fennovex.officialmotogp.sso.screen

import app.auth4.GoogleResult
import app.auth4.SocialInteractionType
import app.mvi.UiIntent
import app.validation.EmailValidator
import app.validation.PasswordValidator
import app.validation.Validator
import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod
import com.fennovex.officialmotogp.sso_domain.entity.FacebookCredentials
import com.fennovex.officialmotogp.sso_domain.entity.SocialProvider
import com.fennovex.officialmotogp.sso_domain.entity.User

/** The login screen: the signed-in user, the form's checks (email first, password second) and its errors. */
data class LoginScreenState(
    val isLoading: Boolean = false,
    val user: User? = null,
    val sections: List<Validator> = emptyList(),
    val form: LoginForm = LoginForm(),
) {
    /**
     * Reads position 0 of sections. An empty list, a shorter list or a different validator type at
     * that spot gives EmailValidator.EMPTY instead of throwing, so the order in which sections is
     * filled must stay email first.
     */
    val emailSection: EmailValidator get() = sections.getOrNull(0) as? EmailValidator ?: EmailValidator.EMPTY

    /**
     * Reads position 1 in the same way. With a single validator in sections, or with the two
     * swapped, this falls back to PasswordValidator.EMPTY.
     */
    val passwordSection: PasswordValidator get() = sections.getOrNull(1) as? PasswordValidator ?: PasswordValidator.EMPTY

    /** The fields' errors, the server's error text, and whether the email still waits for its verification. */
    data class LoginForm(
        val email: String? = null,
        val password: String? = null,
        val error: String? = null,
        val unverifiedEmail: Boolean = false,
    )
}

/**
 * Every user or system event on the login screen is one of these cases, so a `when` over them must
 * cover each case.
 */
sealed interface LoginAction : UiIntent {
    data class SectionsSubmitted(val email: String, val password: String) : LoginAction
    data object LoginClicked : LoginAction
    data object VerificationClicked : LoginAction
    data object ResendClicked : LoginAction
    data class GoogleLogin(val credentials: GoogleResult) : LoginAction
    data object GoogleCredentialError : LoginAction
    data class FacebookLogin(val credentials: FacebookCredentials) : LoginAction
    data object ShowLoading : LoginAction
    data object HideLoading : LoginAction
    data object EmailClicked : LoginAction
    data object CancelClicked : LoginAction
    data object ClearError : LoginAction
    data object BackClicked : LoginAction
    data object RetryClicked : LoginAction
    data class ResendEmail(val email: String) : LoginAction
}

/**
 * One-off results of the screen's work, kept apart from LoginScreenState so that they are handled
 * once and not redrawn.
 */
sealed interface LoginEffect {
    data class LoginSuccess(val method: AnalyticsMethod) : LoginEffect
    /** The social account is new to the sign-in server: the registration goes on with it. */
    data class SocialLoginError(val provider: SocialProvider, val token: String, val reason: SocialInteractionType) : LoginEffect
    data object ShowLogin : LoginEffect
    data object ShowVerification : LoginEffect
    data object ShowResend : LoginEffect
    data object ShowEmail : LoginEffect
    data object ShowCancelled : LoginEffect
    data object NavigateBack : LoginEffect
    data object ShowRetry : LoginEffect
}
