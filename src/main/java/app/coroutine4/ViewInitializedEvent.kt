/*
 * Startup event carrying a version string. Equality and hashCode use only version, so two events
 * with the same version are equal. toString prints it as ViewInitialized(version=...).
 */
package app.coroutine4

class ViewInitializedEvent(
    val version: String
) : StartupEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewInitializedEvent) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        return version.hashCode()
    }

    override fun toString(): String {
        return "ViewInitialized(version=$version)"
    }
}
