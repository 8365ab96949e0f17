package app.orientation.mode

/**
 * Outcome of a use case or repository call: [Success] with its value, or [Failure] with the
 * [ErrorInfo] that tells what went wrong.
 */
sealed class Result<out T>
