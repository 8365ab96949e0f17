package com.fennovex.officialmotogp.sso.screen

import app.mvi.UiIntent
import com.fennovex.officialmotogp.sso_domain.entity.User

/** The sign-in debug screen: the user kept on the device (null until read) while it loads. */
data class DebugInitialScreenState(
    val user: User? = null,
    val loading: Boolean = false,
)

sealed interface DebugInitialSSOAction : UiIntent {
    data object Logout : DebugInitialSSOAction
    data object ShowLoading : DebugInitialSSOAction
    /** Signs out and reads the user again. */
    data object LoadUser : DebugInitialSSOAction
    data object ShowError : DebugInitialSSOAction
}

sealed interface DebugInitialSSOEffect {
    data object ShowLogoutDialog : DebugInitialSSOEffect
    data object ShowLoading : DebugInitialSSOEffect
    data object ShowError : DebugInitialSSOEffect
}
