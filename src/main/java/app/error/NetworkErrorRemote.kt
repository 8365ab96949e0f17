/*
 * Network failure error: it does not override code, so code stays the RemoteError default of null.
 */
package app.error

data class NetworkErrorRemote(
    override val message: String? = null,
    override val cause: Exception? = null,
): RemoteError()
