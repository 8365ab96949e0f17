/*
 * Modal route config whose params come from converting its payload with toMap on each access.
 * Equality and hashing depend only on that payload.
 */
package app.model3

import app.model.ModalInputPayload

class VideoListingModal(
    val data: ModalInputPayload
) : ModalRouteConfig() {
    override val route: String get() = "videoModalCommon_list"
    override val isDarkMode: Boolean get() = true
    /**
     * Unlike the list configs, values here may be null.
     */
    override val params: Map<String, Any?> get() = data.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoListingModal) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "VideoListingModal(data=$data)"
    }
}
