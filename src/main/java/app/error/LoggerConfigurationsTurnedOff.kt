/*
 * Error for logger configurations turned off; it is a RemoteError but not an HttpRemoteError.
 */
package app.error

data class LoggerConfigurationsTurnedOff(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : app.error.RemoteError()
