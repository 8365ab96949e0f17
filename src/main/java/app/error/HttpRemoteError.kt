/*
 * Sealed parent that lets callers match all HTTP-status errors as one branch.
 */
package app.error

sealed class HttpRemoteError(
    code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : RemoteError()
