package com.fennovex.officialmotogp.sso.extension

import app.auth4.AuthError
import app.validation.ValidationResult
import com.fennovex.officialmotogp.sso.screen.EmailValidation
import com.fennovex.officialmotogp.R

/** True when a form field's check found nothing wrong. */
fun isValid(errors: List<String>): Boolean = errors.isEmpty()

/** The text to show under an email field: the first thing wrong with it, or null. */
fun toEmailError(errors: List<String>): String? = errors.firstOrNull()

/** The text that tells the user why the sign-in server refused the request. */
fun AuthError.toLoginErrorResId(): Int = when (this) {
    AuthError.REFRESH_TOKEN_INVALID, AuthError.LOGIN_USER_NOT_VALID -> R.string.sso_error_user_not_valid
    AuthError.LOGIN_UNVERIFIED_EMAIL -> R.string.sso_error_unverified_email
    AuthError.LOGIN_REGISTER_INVALID_EMAIL -> R.string.sso_email_invalid
    AuthError.REGISTER_USER_ALREADY_REGISTERED, AuthError.REGISTER_USER_ID_ALREADY_EXIST -> R.string.sso_error_already_registered
    AuthError.REGISTER_INVALID_PASSWORD -> R.string.sso_error_invalid_password
    AuthError.REGISTER_REQUIRED_TERMS_AND_POLICY -> R.string.sso_error_terms
    AuthError.REGISTER_DISPOSABLE_EMAIL -> R.string.sso_error_disposable_email
    AuthError.GOOGLE_CREDENTIAL_IMPLEMENTATION_ERROR -> R.string.sso_error_generic
}

/** True when every check of a form field passed. */
fun List<ValidationResult>.hasNoErrors(): Boolean = all { it.result }

/** The text to show under a form field: the message of its first failed check, or null. */
fun List<ValidationResult>.toErrorText(): String? = firstOrNull { !it.result }?.message

/** The text to show for an email check: its message when the email is not valid, else null. */
fun EmailValidation.errorMessage(): String? = if (isValid()) null else message
