/*
 * Error for an HTTP not-found response, overriding code, message and cause.
 */
package app.error

data class NotFoundHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.HttpRemoteError()
