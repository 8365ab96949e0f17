package com.fennovex.officialmotogp.sso.screen

import android.util.Patterns
import app.mvi.UiIntent
import com.fennovex.officialmotogp.analytics.entity.AnalyticsMethod

/** The registration of a social account that the sign-in server did not know: the request's progress and its error. */
data class SocialRegistrationState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
) {
    val validator: SocialRegistrationValidator get() = SocialRegistrationValidator
}

/** Checks the email that the social account gave. */
object SocialRegistrationValidator {
    fun validate(email: String, invalidEmailErrorMessage: String): EmailValidation =
        EmailValidation(Patterns.EMAIL_ADDRESS.matcher(email).matches(), invalidEmailErrorMessage)
}

/** An email check's outcome; [message] tells what is wrong when it is not valid. */
data class EmailValidation(val valid: Boolean, val message: String) {
    fun isValid(): Boolean = valid
}

sealed interface SocialRegistrationAction : UiIntent {
    data object Init : SocialRegistrationAction
    data object Back : SocialRegistrationAction
    data class Submit(val email: String, val acceptsPromotions: Boolean) : SocialRegistrationAction
    data object ResetError : SocialRegistrationAction
    data object OpenTerms : SocialRegistrationAction
}

sealed interface SocialRegistrationEvent {
    data object Idle : SocialRegistrationEvent
    data object NavigateBack : SocialRegistrationEvent
    data class OpenUrl(val title: String, val url: String) : SocialRegistrationEvent
    data class Registered(val email: String, val method: AnalyticsMethod, val acceptsPromotions: Boolean) : SocialRegistrationEvent
}
