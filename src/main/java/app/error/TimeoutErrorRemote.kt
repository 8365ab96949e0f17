/*
 * Timeout error that overrides only message and cause, so its code comes from RemoteError.
 */
package app.error

data class TimeoutErrorRemote(
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
