package app.layout

import kotlin.jvm.internal.Lambda

class ConditionalSkipLambda(arity: Int) : Lambda<Any?>(arity), nf0.n<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o2: Any?): Any? {
        val composer = o as r1.l_2
        val intValue: Int = (o2 as Number).toInt()
        val composerImpl = composer as r1.g0_2
        // Bit 0 of the flags and whether the low two bits differ from 2 are passed to O; R runs
        // only when O returns false.
        if (!composerImpl.O(intValue and '\u0001'.code, (intValue and 3) != 2)) {
            composerImpl.R()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConditionalSkipLambda(2)
    }
}
