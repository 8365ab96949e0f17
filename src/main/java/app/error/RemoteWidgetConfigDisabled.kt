/*
 * Data class for a disabled remote widget config; equality compares code, message and cause.
 */
package app.error

data class RemoteWidgetConfigDisabled(
    override val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null,
) : RemoteError()
