/*
 * Error for an empty response body; it extends RemoteError directly, not HttpRemoteError.
 */
package app.error

data class EmptyResponseBodyErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.RemoteError()
