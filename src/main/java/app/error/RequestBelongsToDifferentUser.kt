/*
 * Data class for a request owned by another user, with all three fields nullable.
 */
package app.error

data class RequestBelongsToDifferentUser(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
