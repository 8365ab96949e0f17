/*
 * Writes toolbar state into the saved-state handle. Kind 0 stores a Placeholder's text under
 * toolbar_title, and that Placeholder must be a TextValue or the cast throws. Any other kind
 * stores a Boolean under toolbar_enable_action. With a null handle, only the casts run.
 */
package app.modal.feature

import androidx.lifecycle.SavedStateHandle
import app.placeholder.Placeholder
import app.placeholder.TextValue

/** Writes toolbar state into [savedState], if present, selected by [kind]. */
class ToolbarLambda(val savedState: SavedStateHandle?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val placeholder = value as Placeholder
                savedState?.set("toolbar_title", (placeholder as TextValue).text)
            }
            else -> {
                val enabled = value as Boolean
                savedState?.set("toolbar_enable_action", enabled)
            }
        }
    }
}
