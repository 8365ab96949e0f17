/*
 * Pairs a packed point with a rounding, printed as o and r.
 */
package app.coroutine3

import geometry.PackedPoint
import shapes.Rounding

data class PointNRound(val point: PackedPoint, val round: Rounding) {
    override fun toString(): String = "PointNRound(o=$point, r=$round)"
}
