package app.error

/**
 * A response whose body could not be parsed.
 */
data class ParseErrorRemote(
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
