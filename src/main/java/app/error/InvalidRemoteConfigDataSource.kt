/*
 * Error for invalid remote config data; it extends RemoteError directly, not HttpRemoteError.
 */
package app.error

data class InvalidRemoteConfigDataSource(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.RemoteError()
