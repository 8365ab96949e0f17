package app.error

/**
 * A call that gave no response at all, such as one made before its service was created.
 */
data class NullResponseErrorRemote(
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
