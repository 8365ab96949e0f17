/*
 * Forwards the composer, two stored values and content to one of three functions picked by kind:
 * z_2.b for 0, zw.a_2.d for 1 and l4.a_2.b for any other value. The incoming int is ignored, and
 * each call gets changedFlags with bit 0 set, passed through r1.f_2.G.
 */
package app.layout

import kotlin.jvm.internal.Lambda

class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val content: nf0.n<*, *, *>?,
    val changedFlags: Int,
    val kind: Int
) : Lambda<Any?>(2), nf0.n<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as r1.l_2
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                val state = first as q1_2
                val modifier = second as i2.s_2
                val updateChangedFlags1: Int = r1.f_2.G(changedFlags or 1)
                z_2.b(state, modifier, content, composer, updateChangedFlags1)
            }
            1 -> {
                zw.a_2.d(
                    first as Function0<*>,
                    second as j4.t_2,
                    content as b2.g_2,
                    composer,
                    r1.f_2.G(changedFlags or 1)
                )
            }
            else -> {
                // content is cast to b2.g_2 here, so null content fails for every kind except 0.
                l4.a_2.b(
                    first as t9.k_2,
                    second as f2.d_2,
                    content as b2.g_2,
                    composer,
                    r1.f_2.G(changedFlags or 1)
                )
            }
        }
        return Unit
    }
}
