/*
 * Wraps an OverlayState as a callable that passes each ActionEvent to handle with that target and
 * true.
 */
package app.player.ui2

import app.overlay.OverlayState

class ListenerDispatch(
    private val target: OverlayState,
    private val kind: Int,
) : (ActionEvent) -> Unit {
    override fun invoke(item: ActionEvent) {
        when (kind) {
            0 -> item.handle(target, true)
            else -> item.handle(target, true)
        }
    }
}
