package app.error

/**
 * An HttpRemoteError with a nullable code, so an absent status value stays null.
 */
data class UnprocessableEntityHttpErrorRemote(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : HttpRemoteError()
