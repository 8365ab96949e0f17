package app.error

/**
 * An SDK operation that succeeded, with its value; a failed one gives its SdkError instead.
 */
data class ResultSuccess(val value: Any?)
