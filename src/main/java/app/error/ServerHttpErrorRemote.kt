/*
 * HTTP error for a server failure; all three fields default to null, so it can be built empty.
 */
package app.error

data class ServerHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : HttpRemoteError()
