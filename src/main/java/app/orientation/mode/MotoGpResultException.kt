/*
 * Wraps an ErrorInfo in an unchecked exception whose message embeds the error's string form.
 */
package app.orientation.mode

data class MotoGpResultException(val error: ErrorInfo) : RuntimeException("MotoGpResultException: $error")
