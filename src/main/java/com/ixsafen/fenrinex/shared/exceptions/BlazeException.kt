package com.ixsafen.fenrinex.shared.exceptions

import androidx.annotation.Keep

/**
 * A failure that the SDK raises itself; [reason] is the text that its error results carry.
 */
@Keep
open class BlazeException(val reason: String?, cause: Throwable?) : Exception(reason, cause) {
    /** A request was answered for another user than the one signed in. */
    class DifferentUserException(reason: String?) : BlazeException(reason, null)

    /** Setting or clearing the user failed. */
    class UserManagementException(reason: String?) : BlazeException(reason, null)

    /** A call that must run on the main thread was made from another one. */
    object MainThreadRequiredException : BlazeException("This call must be made on the main thread", null)
}
