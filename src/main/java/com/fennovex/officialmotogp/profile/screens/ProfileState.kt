package com.fennovex.officialmotogp.profile.screens

/** What the profile screen shows: the signed-in user and the sign-out / delete-account progress. */
data class ProfileScreenState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val userName: String? = null,
    val userEmail: String? = null,
    val showLogoutDialog: Boolean = false,
    val showDeleteSuccess: Boolean = false,
)

/** What the profile screen asks of its view model. */
sealed interface ProfileAction {
    data object Back : ProfileAction
    data object ShowInfo : ProfileAction
    data object ShowDialog : ProfileAction
    data object Navigate : ProfileAction
    data object Refresh : ProfileAction
    data object Logout : ProfileAction
    data object StartLoading : ProfileAction
    data object DeleteAccount : ProfileAction
    data object StopLoading : ProfileAction
}

/** What the view model hands the profile screen once. */
sealed interface ProfileEvent {
    data object Back : ProfileEvent
    data class ShowInfo(val title: String, val url: String) : ProfileEvent
    data object ShowDialog : ProfileEvent
    data object Navigate : ProfileEvent
    data object Refresh : ProfileEvent
    data object ShowError : ProfileEvent
}
