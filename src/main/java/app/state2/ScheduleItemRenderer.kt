package app.state2

import app.ui.broadcast.ScheduleComponents
import app.results.CallbackAdapter
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Composable lazy-list item content for the schedule screen; [kind] 0 renders the session list,
 * any other value the timing selector.
 */
class ScheduleItemRenderer(
    val state: ScheduleState,
    val onAction: (Any?) -> Unit,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The cast checks the type only. The value is unused, and any other type throws.
        p1 as LazyItemScope
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                // Content is emitted only when O accepts the changed flags. Otherwise R runs
                // instead.
                if ((shouldRender || !composerImpl.skipping)) {
                    val state = this.state
                    val items = state.items
                    val dateTime = state.dateTime
                    val callback = onAction
                    val callbackChanged = composerImpl.changed(callback)
                    var onClick = composerImpl.rememberedValue()
                    // A new adapter is built and stored via i0 only when the callback changed or L
                    // returns Composer.Empty. Otherwise the stored one is reused, so the list sees the
                    // same instance across recompositions.
                    if (callbackChanged || onClick == Composer.Empty) {
                        onClick = CallbackAdapter(callback, 29)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    ScheduleComponents.ScheduleList(items, dateTime, false, onClick as (Any?) -> Unit, composer, 0, 4)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if ((shouldRender || !composerImpl.skipping)) {
                    val modifier: Modifier = (Modifier.padding(horizontal = 16.0f.dp)).padding(top = 4.0f.dp, bottom = 8.0f.dp)
                    val timing = this.state.timing
                    val callback = onAction
                    val callbackChanged = composerImpl.changed(callback)
                    var onTimingChange = composerImpl.rememberedValue()
                    // Same reuse rule as the list branch. The picker's callback is an
                    // ActionAdapter of kind 0, which turns the picked timing into
                    // ScheduleTimingChanged.
                    if (callbackChanged || onTimingChange == Composer.Empty) {
                        onTimingChange = ActionAdapter(callback, 0)
                        composerImpl.updateRememberedValue(onTimingChange)
                    }
                    ScheduleComponents.ScheduleTimingPicker(timing, onTimingChange as (Any?) -> Unit, modifier, composer, 384)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
