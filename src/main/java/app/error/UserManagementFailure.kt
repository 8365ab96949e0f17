package app.error

/**
 * As a data class, toString and hashCode include code, message and cause.
 */
data class UserManagementFailure(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
