/*
 * Renders one tab's content by wrapping TabItemContent in AppSurface with the shared state and
 * onAction; the index argument is never read.
 */
package app.eventdetails

import kotlin.Unit
import kotlin.jvm.functions.Function1
import surface.AppSurface
import tabcontent.TabItemContent

class PostTabContent(
    val state: DetailState,
    val onAction: Function1<*, Unit>,
) : nf0.q_2 {

    override fun invoke(
        tabArg: Any?,
        indexArg: Any?,
        selectedArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val tab = tabArg as DetailTab
        val selected = selectedArg as Boolean
        val composer = composerArg as r1.l_2
        val changed = changedArg as Int
        var dirty: Int
        // Change bits are filled in only where the caller left them unset. For changed = 0 with f
        // and g both false, dirty becomes 2 | 128 = 130, and 130 and 0x483 is 130, not 1154, so
        // the content is emitted.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as r1.g0_2).f(tab)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if ((composer as r1.g0_2).g(selected)) 256 else 128)
        }
        val shouldRender = (dirty and 0x483) != 1154
        val composerImpl = composer as r1.g0_2
        if (composerImpl.O(dirty and 1, shouldRender)) {
            AppSurface(false, false, null, b2.h_2.e(769923647, composer, TabItemContent(tab, state, selected, onAction)), composer, 3078, 6)
        } else {
            composerImpl.R()
        }
        return Unit
    }
}
