/*
 * Navigator for sheet destinations. a builds destinations that carry the default sheet content, d
 * hands each requested entry to the state's g, and f passes pops to the state's e. e attaches a
 * state and marks the sheet visible. The sheet state given at construction is also wrapped in a
 * holder, and the hosted content is built from a lambda that captures this navigator.
 */
package app.bottomsheet

import app.host.SheetHostLambda
import b2.g_2
import ui.draggable.p0_2
import bridge.t0_2
import t9.a0_2
import t9.i0_2
import t9.k_2
import t9.m_2
import t9.r0_2
import t9.s0_2

@r0_2("BottomSheetNavigator")
public class BottomSheetNavigator(
    @JvmField public val sheetState: p0_2
) : s0_2() {
    @JvmField
    public val isSheetVisible = r1.f_2.x(false)

    @JvmField
    public val sheetStateHolder: t0_2 = t0_2(sheetState)

    @JvmField
    public val sheetContent: g_2

    init {
        // The host lambda captures this navigator, so sheetContent is built last in construction,
        // after the visibility flag and the state holder exist.
        val hostLambda = SheetHostLambda(this, 22)
        sheetContent = g_2(hostLambda, true, 1081131125)
    }

    override fun a(): a0_2 {
        return BottomSheetDestination(this, emptySheetContent)
    }

    override fun d(entries: List<k_2>, navOptions: i0_2?) {
        for (entry in entries) {
            b().g(entry)
        }
    }

    override fun e(state: m_2) {
        this.a = state
        this.b = true
        // Visibility is raised only when a state is attached here, and no code in this class sets
        // it back to false.
        isSheetVisible.value = true
    }

    override fun f(popUpTo: k_2, savedState: Boolean) {
        b().e(popUpTo, savedState)
    }
}
