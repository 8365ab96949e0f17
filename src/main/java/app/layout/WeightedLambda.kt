/*
 * Calls z_2.e with target, items and the second argument as a Float; kind 0 passes true and every
 * other kind passes false.
 */
package app.layout

import kotlin.jvm.internal.Lambda

class WeightedLambda(
    val items: Array<o>,
    val kind: Int
) : Lambda<Any?>(2), nf0.n<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val target = p1 as f1_2
        val floatValue: Float = (p2 as Number).toFloat()
        return when (kind) {
            0 -> z_2.e(target, true, items, floatValue)
            else -> z_2.e(target, false, items, floatValue)
        }
    }
}
