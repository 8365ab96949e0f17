package app.error

/**
 * An HttpRemoteError; omitting every argument gives an instance with all fields null.
 */
data class UnauthorizedHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : HttpRemoteError()
