/*
 * Error for an HTTP bad request, overriding code, message and cause.
 */
package app.error

data class BadRequestHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.HttpRemoteError()
