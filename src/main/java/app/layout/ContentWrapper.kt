/*
 * Defers a call to z_2.c until a composer arrives; the incoming int is ignored, and changedFlags
 * with bit 0 set passes through r1.f_2.G.
 */
package app.layout

import kotlin.jvm.internal.Lambda

class ContentWrapper(
    val modifier: i2.s_2,
    val content: nf0.n<*, *, *>,
    val changedFlags: Int,
    val defaultMask: Int
) : Lambda<Any?>(2), nf0.n<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o2: Any?): Any? {
        val composer = o as r1.l_2
        (o2 as Number).toInt()
        val updateChangedFlags: Int = r1.f_2.G(changedFlags or 1)
        z_2.c(modifier, content, composer, updateChangedFlags, defaultMask)
        return Unit
    }
}
