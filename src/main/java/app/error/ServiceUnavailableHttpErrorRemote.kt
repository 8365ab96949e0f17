/*
 * HTTP error for an unavailable service, compared by value across code, message and cause.
 */
package app.error

data class ServiceUnavailableHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : HttpRemoteError()
