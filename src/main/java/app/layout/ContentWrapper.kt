@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.layout

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentWrapper(
    val modifier: Modifier,
    val content: Function2<*, *, *>,
    val changedFlags: Int,
    val defaultMask: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o2: Any?): Any? {
        val composer = o as Composer
        (o2 as Number).toInt()
        // Bit 0 is always set before G; the incoming int must be a Number, but its value is not
        // used.
        val updateChangedFlags: Int = updateChangedFlags(changedFlags or 1)
        z_2.c(modifier, content, composer, updateChangedFlags, defaultMask)
        return Unit
    }
}
