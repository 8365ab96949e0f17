package app.error

/**
 * Constructor `code` is not a property; subclasses declare their own `code`.
 */
sealed class RemoteError(
    code: Int? = null,
    open val message: String? = null,
    open val cause: Exception? = null,
) : SealedResult()
