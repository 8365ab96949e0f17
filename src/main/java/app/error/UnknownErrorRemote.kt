package app.error

/**
 * Not an HttpRemoteError, so an is HttpRemoteError check never matches it.
 */
data class UnknownErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
