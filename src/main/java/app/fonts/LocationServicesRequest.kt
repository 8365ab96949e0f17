/*
 * Pairs a request mode with success and failure callbacks, both no-op by default.
 */
package app.fonts

data class LocationServicesRequest(
    val type: RequestMode,
    val onSuccess: () -> Unit = {},
    val onFail: () -> Unit = {},
)
