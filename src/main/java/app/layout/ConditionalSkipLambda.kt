package app.layout

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ConditionalSkipLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o2: Any?): Any? {
        val composer = o as Composer
        val intValue: Int = (o2 as Number).toInt()
        val composerImpl = composer as Composer
        // Bit 0 of the flags and whether the low two bits differ from 2 are passed to O; R runs
        // only when O returns false.
        if (!(intValue and '\u0001'.code || !composerImpl.skipping)) {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConditionalSkipLambda(2)
    }
}
