/*
 * Creates and updates c0_2 nodes from two nullable l2_2 states. e builds a new node and h rewrites
 * an existing one; both set N to 1f and O and P to the states. equals compares only the two
 * states, while hashCode also mixes in the hash of 1f, which is the same for every instance.
 */
package app.transition

import i3.y0_2
import r1.b1_2
import r1.l2_2

internal class TransitionElement(
    fromState: b1_2?,
    toState: b1_2?
) : y0_2<c0_2>() {
    val fromState: l2_2? = fromState
    val toState: l2_2? = toState

    override fun e(): c0_2 = c0_2().apply {
        N = 1f
        O = fromState
        P = toState
    }

    override fun h(r: c0_2) {
        r.apply {
            N = 1f
            O = fromState
            P = toState
        }
    }

    override fun hashCode(): Int {
        var result = fromState?.hashCode() ?: 0
        result = 31 * result + (toState?.hashCode() ?: 0)
        result = 31 * result + 1f.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionElement) return false

        if (fromState != other.fromState) return false
        if (toState != other.toState) return false

        return true
    }
}
