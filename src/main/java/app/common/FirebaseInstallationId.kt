/*
 * Holds an installation id and its auth token, both possibly null.
 */
package app.common

internal data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?

) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
