/*
 * Dispatches on kind to one of four Composable behaviours built on the captured value: running an
 * indexed content lambda, resolving a Typeface, opening a modal destination from Bundle arguments,
 * or hosting app navigation. Each branch casts captured and its parameters to the types it
 * expects, so a mismatched kind throws ClassCastException.
 */
package app.listing.ui

import android.graphics.Typeface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.support.SharedUtils
import app.widgets3.SwitchFunction
import app.modal.feature.ModalNavArguments
import moments2.Moments

class ScreenContentLambda(val captured: Any, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                // Renders the item content for the given index
                @Suppress("UNCHECKED_CAST")
                val composeContent = captured as List<@Composable () -> Unit>
                // p2 is the index; an out-of-range value throws IndexOutOfBoundsException.
                return composeContent[p2 as Int]()
            }
            1 -> {
                // Resolves a typeface and tracks mutable results in the captured chain
                captured as b4.c_2
                p2 as x3.u_2
                p3 as x3.q_2
                p4 as x3.r_2

                val newSelf = (captured.e as x3.l_2).b(p1 as x3.j_2?, p2, p3.a, p4.a)
                val number2 = if (newSelf !is x3.f0_2) {
                    val head = h20.p_2(newSelf, captured.I)
                    captured.I = head
                    head.d as Typeface
                } else {
                    newSelf.a as Typeface
                }
                return number2
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val c2: @Composable (t9.k_2, ModalNavArguments, Bundle?) -> Unit = captured as @Composable (t9.k_2, ModalNavArguments, Bundle?) -> Unit
                val p1 = p2 as t9.k_2
                // Route and key both come from the Bundle returned by a(); when that Bundle is
                // null, both are null.
                return c2(p1, ModalNavArguments(p1.a()?.getString("modal_destination_route"), p1.a()?.getString("modal_destination_key")), p1.a())

            }
            else -> {
                captured as Moments
                p1 as l0.r1_2
                p2 as Moments
                val modifier: i2.s_2 = l0.f_2.q(
                    l0.f_2.A(i2.p_2.a, p1),
                    p1
                )
                SharedUtils.AppNavHost(
                    modifier,
                    p2,
                    remember(captured) {
                        val self = captured
                        SwitchFunction(self, 23)
                    }
                )
            }
        }
    }
}
