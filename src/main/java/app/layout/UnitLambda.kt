package app.layout

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 checks for l0_2 and any other kind for f1_2.
 */
class UnitLambda(arity: Int, val kind: Int) :
    Lambda<Unit>(arity), Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        // only checks the argument type; there is nothing else to do
        when (kind) {
            // Null passes either nullable cast; a non-null value of another type throws
            // ClassCastException.
            0 -> p1 as p2.l0_2?
            else -> p1 as f1_2?
        }
    }

    companion object {
        @JvmField
        val FIRST_INSTANCE: UnitLambda = UnitLambda(1, 0)

        @JvmField
        val SECOND_INSTANCE: UnitLambda = UnitLambda(1, 1)
    }
}
