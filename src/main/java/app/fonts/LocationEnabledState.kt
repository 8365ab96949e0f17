/*
 * Holds the latest location permissions result and location services result, and derives grant
 * flags from the classes of those results. Equality and hashing use only these class-based parts,
 * so two states whose results are of the same classes count as equal.
 */
package app.fonts

import refresh.WidgetRefresher

data class LocationEnabledState(
    val permissionsResult: WidgetRefresher?,
    val servicesResult: ActionHolder?,
    val permissionsDisabledPreviously: Boolean?,
) {
    /**
     * True only when neither result has arrived; a state with just one result is not empty.
     */
    val hasNoResults = permissionsResult == null && servicesResult == null
    val permissionsGranted = permissionsResult is LocationPermissionsGranted
    val servicesGranted = servicesResult is LocationServicesGranted
    val allGranted = permissionsGranted && servicesGranted
    /**
     * Example: permissions granted and services null give allGranted false, so needsSettings is
     * true; it is also true when both results are null.
     */
    val needsSettings = !allGranted

    // Results are compared by their kind only; permissionsDisabledPreviously is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocationEnabledState
        if (permissionsResult?.javaClass != other.permissionsResult?.javaClass) return false
        if (servicesResult?.javaClass != other.servicesResult?.javaClass) return false
        if (hasNoResults != other.hasNoResults) return false
        if (permissionsGranted != other.permissionsGranted) return false
        if (servicesGranted != other.servicesGranted) return false
        if (allGranted != other.allGranted) return false
        return needsSettings == other.needsSettings
    }

    /**
     * Hashes the same class-based parts that equals compares, so states that are equal also get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = permissionsResult?.javaClass?.hashCode() ?: 0
        result = 31 * result + (servicesResult?.javaClass?.hashCode() ?: 0)
        result = 31 * result + hasNoResults.hashCode()
        result = 31 * result + permissionsGranted.hashCode()
        result = 31 * result + servicesGranted.hashCode()
        result = 31 * result + allGranted.hashCode()
        result = 31 * result + needsSettings.hashCode()
        return result
    }
}
