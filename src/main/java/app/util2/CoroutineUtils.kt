package app.util2

import app.orientation.mode.ErrorInfo
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success

/**
 * Reads a [Result] without branching at the caller (written from the callers' unwrapResult and
 * unwrapError; in no file of the first commit).
 */
object CoroutineUtils {
    /** The value of a [Success], else null. */
    @JvmStatic
    fun <T> unwrapResult(result: Result<T>): T? = (result as? Success<T>)?.value

    /** The error of a [Failure], else null. */
    @JvmStatic
    fun unwrapError(result: Result<*>): ErrorInfo? = (result as? Failure)?.error
}
