@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.layout

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Kind 0, 1 or any other value picks the target. Only kind 0 accepts a null content; the other
 * kinds cast it to ComposableLambda, and a null there throws.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val content: Function2<*, *, *>?,
    val changedFlags: Int,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                val state = first as q1_2
                val modifier = second as Modifier
                // Every branch sets bit 0 of changedFlags before G; the incoming int must be a
                // Number but is otherwise unused.
                val updateChangedFlags1: Int = updateChangedFlags(changedFlags or 1)
                z_2.b(state, modifier, content, composer, updateChangedFlags1)
            }
            1 -> {
                zw.a_2.d(
                    first as Function0<*>,
                    second as j4.t_2,
                    content as ComposableLambda,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            else -> {
                l4.a_2.b(
                    first as androidx.navigation.NavBackStackEntry,
                    second as f2.d_2,
                    content as ComposableLambda,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
        return Unit
    }
}
