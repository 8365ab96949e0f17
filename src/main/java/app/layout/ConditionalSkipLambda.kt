package app.layout

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ConditionalSkipLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o2: Any?): Any? {
        val composer = o as Composer
        val intValue: Int = (o2 as Number).toInt()
        // The group runs when the low two bits of the flags differ from 2 or the composer is not
        // skipping; otherwise skipToGroupEnd runs.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ConditionalSkipLambda(2)
    }
}
