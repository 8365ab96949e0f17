/*
 * Holds a target and an index and, by kind, runs one of two three-argument callbacks. Kind 0
 * completes the changed bits for the item scope, then invokes the b2.g_2 content with the index or
 * calls R. Any other kind builds a modifier from the box scope and passes the index, a colour and
 * that modifier to kw.s_2.e.
 */
package app.transition

import animation.h0_2
import kotlin.Unit
import l0.d2_2
import r1.g0_2

class DispatchingLambda3(val target: Any?, val index: Int, val kind: Int) : nf0.o {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val content = target as b2.g_2
                val itemScope = scopeArg as d_2
                val composer = composerArg as r1.l_2
                var changed = changedArg as Int
                // Bits under mask 6 still empty get 4 when f(itemScope) is true and 2 when it is
                // false.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as g0_2).f(itemScope)) 4 else 2)
                }

                // For example, changed = 0x12 gives 18 and skips to R, while 0x13 gives 19 and
                // composes.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    content.invoke(
                        itemScope, index, composer,
                        changed and 0xe
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val boxScope = target as d2_2
                val visibilityScope = scopeArg as h0_2
                val composer = composerArg as r1.l_2
                changedArg as Int
                val modifier = f0.o.e(boxScope.b(i2.p_2.a, i2.d_2.J), p2.s_2.e, t0.g_2.a)
                val color = im.a_2.a
                kw.s_2.e(index, 0, color, modifier, composer)
                return Unit
            }
        }
    }
}
