/*
 * Error for an HTTP forbidden response, overriding code, message and cause.
 */
package app.error

data class ForbiddenHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.HttpRemoteError()
