package com.fennovex.officialmotogp.inapp_purchases.screen

import android.net.Uri
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.sso_domain.entity.User

/** The purchase confirmation screen: the purchase is validated while [isLoading]; then the user holding it, or the error. */
data class ConfirmWallState(
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val user: User.Logged? = null,
)

sealed interface ConfirmWallAction {
    /** The user confirms the screen. */
    data object Confirm : ConfirmWallAction

    /** The user asks to go where the purchase was started from. */
    data object Open : ConfirmWallAction

    /** The user asks to validate the purchase again. */
    data object Retry : ConfirmWallAction
}

/** Where the screen goes when it closes. */
sealed interface ConfirmWallResolution {
    data object Confirmed : ConfirmWallResolution

    data class Redirect(val uri: Uri) : ConfirmWallResolution

    data object Unresolved : ConfirmWallResolution
}
