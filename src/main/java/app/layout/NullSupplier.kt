/*
 * A no-argument lambda that always returns null, with INSTANCE as one shared object.
 */
package app.layout

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NullSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullSupplier(0)
    }
}
