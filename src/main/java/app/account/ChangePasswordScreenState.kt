/*
 * State for the change-password screen: whether a request is running, and the error message or
 * null.
 */
package app.account

import app.mvi.ScreenState

data class ChangePasswordScreenState(val isLoading: Boolean, val error: String?) : ScreenState
