/*
 * Runs one of four actions on its argument, chosen by mode, and each reads the shared state
 * holder's current value as a different type: Stage for mode 0, p2.s_2 for 1, Number for 2 and
 * Boolean for every other mode, so the holder must carry the type its mode expects or the cast
 * throws.
 */
package app.home.widgets

import p2.l0_2
import r1.l2_2
import stage.Stage

class ConstraintLambda(
    val state: l2_2<*>,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val scope = value as l4.f_2
                val parent = scope.c
                scope.b(parent)
                if (state.value as Stage == Stage.PRE || state.value as Stage == Stage.IN_BETWEEN) {
                    jb.e_2.A(scope.g, parent.g, 16, 4)
                }
                scope.g(l4.r_2(null, "spread"))
            }
            1 -> {
                val drawScope = value as r2.d_2
                val color = (state.value as p2.s_2).a
                // Drawing is skipped whenever p2.s_2.d(color, p2.s_2.k) returns true.
                if (!p2.s_2.d(color, p2.s_2.k)) {
                    r2.d_2.O(drawScope, color, 0L, 0.0f, null, 126)
                }
            }
            2 -> (value as l0_2).b((state.value as Number).toFloat())
            else -> {
                val scope = value as l4.f_2
                val top = scope.e
                val parent = scope.c
                jb.e_2.A(top, parent.e, 17, 4)
                val margin = 16f
                l4.f_2.e(scope, parent.d, parent.f, margin, margin, 0.0f, 48)
                scope.h(if (state.value as Boolean) l4.z_2.b else l4.z_2.c)
            }
        }
    }

}
