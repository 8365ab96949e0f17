/*
 * Zero-argument function objects that return a fixed constant: kind 0 returns false and any other
 * kind returns null.
 */
package app.workflow

import kotlin.jvm.internal.Lambda

class ConstantFunction(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> false
            else -> null
        }
    }

    companion object {
        /**
         * Shared instances for kind 0 and kind 1.
         */
        @JvmField
        val falseProvider = ConstantFunction(0, 0)

        @JvmField
        val nullProvider = ConstantFunction(0, 1)
    }
}
