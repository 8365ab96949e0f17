package com.fennovex.officialmotogp.sso.screen

import app.mvi.UiIntent
import com.fennovex.officialmotogp.sso_domain.utils.ScreenSection

/** The screen that asks for the verification email again: its sections and its error. */
data class ReSendEmailVerificationScreenState(
    val sections: List<ScreenSection> = emptyList(),
    val error: Error = Error(),
) {
    /** The error to show, null when there is none. */
    data class Error(val message: String? = null)
}

sealed interface ReSendEmailVerificationAction : UiIntent {
    data object ShowLoading : ReSendEmailVerificationAction
    data object ShowContent : ReSendEmailVerificationAction
    data object ClearError : ReSendEmailVerificationAction
}

sealed interface ReSendEmailVerificationEffect {
    data object LoadingState : ReSendEmailVerificationEffect
    data object ContentState : ReSendEmailVerificationEffect
}
