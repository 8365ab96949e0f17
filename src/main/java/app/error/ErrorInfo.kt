package app.error

/**
 * What every error of the SDK tells its caller: a message, and whether trying again may help.
 */
interface ErrorInfo {
    var message: String
    val isRecoverable: Boolean
}
