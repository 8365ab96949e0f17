/*
 * Sealed remote error whose code, message and cause all default to null.
 */
package app.error

sealed class BaseRemoteError(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
