/*
 * HTTP error for status cases that have no more specific subclass.
 */
package app.error

data class HttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.HttpRemoteError()
