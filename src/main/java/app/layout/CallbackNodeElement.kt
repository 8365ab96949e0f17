/*
 * Builds and updates b1_2 nodes from a stored function: e creates a node and h refreshes an
 * existing one, and both set N and reset O in the same way.
 */
package app.layout

import kotlin.jvm.functions.Function1

internal class CallbackNodeElement(val function: Function1<Any, Any>) : i3.y0_2() {

    override fun e(): i2.r_2 {
        return b1_2().apply {
            this.N = function
            // both packed halves start at Int.MIN_VALUE
            O = (Int.MIN_VALUE.toLong() and 0xffffffffL) or (Int.MIN_VALUE.toLong() shl 32)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two elements are equal only when function is the same object, not merely an equal one.
        return this === other || (other is CallbackNodeElement && function === other.function)
    }

    override fun h(node: i2.r_2) {
        (node as b1_2).apply {
            N = function
            O = (Int.MIN_VALUE.toLong() and 0xffffffffL) or (Int.MIN_VALUE.toLong() shl 32)
        }
    }

    override fun hashCode(): Int = function.hashCode()
}
