package ui.draggable

/**
 * Anchors keyed by value, with nearest-anchor lookups.
 */
class MapDraggableAnchors<T>(@JvmField val anchors: Map<T, Float>) {

    /**
     * Returns the key of the closest anchor, or null if this instance contains no anchors.
     */
    fun closestAnchor(offset: Float): T? =
        anchors.minByOrNull { (_, anchorOffset) ->
            kotlin.math.abs(offset - anchorOffset)
        }?.key

    /**
     * Returns the key of the closest anchor in the provided direction, or null if no anchor is found.
     */
    fun closestAnchorInDirection(offset: Float, positive: Boolean): T? {
        // Negative distances become null and then infinity, so anchors behind offset never win. A
        // distance of 0 counts. If every anchor is behind, minByOrNull still returns a key, so
        // null is returned only when anchors is empty.
        fun Float.distanceToOrNull(threshold: Float) = (this - threshold).let { if (it < 0) null else it }
        return anchors.minByOrNull { (_, anchorPosition) ->
            if (positive) anchorPosition.distanceToOrNull(offset) ?: Float.POSITIVE_INFINITY
            else offset.distanceToOrNull(anchorPosition) ?: Float.POSITIVE_INFINITY
        }?.key
    }

    /**
     * NaN marks a missing key, and callers test isNaN before animating.
     */
    fun positionOf(value: T?): Float = anchors[value] ?: Float.NaN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    /**
     * The hash depends only on anchors, consistent with equals.
     */
    override fun hashCode(): Int = 31 * anchors.hashCode()

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}
