package app.error

/**
 * Subclasses that carry a status code override `code`.
 */
sealed class RemoteError(
    open val code: Int? = null,
    open val message: String? = null,
    open val cause: Exception? = null,
) : SealedResult()
