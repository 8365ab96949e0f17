/*
 * Error for an HTTP conflict response, overriding code, message and cause.
 */
package app.error

data class ConflictHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.HttpRemoteError()
