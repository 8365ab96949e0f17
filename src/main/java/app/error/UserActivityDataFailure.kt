package app.error

/**
 * A direct RemoteError subclass; copy() can replace code, message or cause individually.
 */
data class UserActivityDataFailure(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
