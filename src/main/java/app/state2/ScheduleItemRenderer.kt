/*
 * Supplies the item body for two schedule list slots. invoke takes the item scope, a composer and
 * a change mask, and either draws its component or calls R on the composer. Both branches keep
 * their click handler through the composer: a new adapter is built only when f flags the callback
 * or L yields r1.k_2.a. The handler and fields of state are then passed to ScheduleComponents.
 */
package app.state2

import app.ui.broadcast.ScheduleComponents
import app.results.CallbackAdapter
import r1.g0_2

/**
 * Composable lazy-list item content for the schedule screen; [kind] 0 renders the session list,
 * any other value the timing selector.
 */
class ScheduleItemRenderer(
    val state: ScheduleState,
    val onAction: (Any?) -> Unit,
    val kind: Int
) : nf0.o<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as n0.d_2
        when (kind) {
            0 -> {
                val composer = p2 as r1.l_2
                val changed = p3 as Int
                // Drawing is skipped only when the bits under 0x11 equal exactly 16. For example,
                // changed 16 gives 16 and skips, 17 gives 17 and draws, and 0 draws. The low bit
                // and this flag go to O, and a false result takes the R branch.
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldRender)) {
                    val state = this.state
                    val items = state.items
                    val dateTime = state.dateTime
                    val callback = onAction
                    val callbackChanged = composerImpl.f(callback)
                    var onClick = composerImpl.L()
                    // Otherwise the value L returned is used as it is. A newly built
                    // CallbackAdapter is handed to i0 before ScheduleList receives it.
                    if (callbackChanged || onClick == r1.k_2.a) {
                        onClick = CallbackAdapter(callback, 29)
                        composerImpl.i0(onClick)
                    }
                    ScheduleComponents.ScheduleList(items, dateTime, false, onClick as (Any?) -> Unit, composer, 0, 4)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                val composer = p2 as r1.l_2
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, shouldRender)) {
                    // The spacing values are fixed here and passed to the picker as its modifier.
                    val modifier: i2.s_2 = l0.f_2.F(l0.f_2.D(i2.p_2.a, 16.0f, 0.0f, 2), 0.0f, 4.0f, 0.0f, 8.0f, 5)
                    val timing = this.state.timing
                    val callback = onAction
                    val callbackChanged = composerImpl.f(callback)
                    var onTimingChange = composerImpl.L()
                    if (callbackChanged || onTimingChange == r1.k_2.a) {
                        // ActionAdapter kind 0 casts the picker's value to ScheduleTiming and
                        // forwards ScheduleTimingChanged to callback.
                        onTimingChange = ActionAdapter(callback, 0)
                        composerImpl.i0(onTimingChange)
                    }
                    ScheduleComponents.ScheduleTimingPicker(timing, onTimingChange as (Any?) -> Unit, modifier, composer, 384)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
        }
    }
}
