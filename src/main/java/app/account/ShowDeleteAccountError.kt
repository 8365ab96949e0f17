/*
 * A ModalContentState variant that holds one ErrorInfo and compares by value as a data class.
 */
package app.account

import app.orientation.mode.ErrorInfo

data class ShowDeleteAccountError(val error: ErrorInfo) : ModalContentState()
