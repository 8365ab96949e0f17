/*
 * Immutable profile screen state: login and user details, dialog and progress flags, and an
 * optional error prompt.
 */
package app.account

import app.mvi.ScreenState

data class ProfileScreenState(
    val isLoggedIn: Boolean,
    val userName: String?,
    val userEmail: String?,
    val userImageUrl: String?,
    val showDeleteAccountDialog: Boolean,
    val deletingAccount: Boolean,
    val signingOffUser: Boolean,
    val loadingMyPasses: Boolean,
    val promptError: String?
) : ScreenState
