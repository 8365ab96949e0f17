/*
 * Runs one of two deferred tasks chosen by kind. One starts a floating action mode on a campaign's
 * view, filled by a ContextMenuPopulator. The other passes a collector scope's id and severity
 * value, with a payload, to an event kind's handle.
 */
package app.ui.actions

import a9.CollectorScope
import android.view.ActionMode
import z7.ErrorSeverity
import z7.EventKind
import z7.EventPayload

class ActionModeRunnable(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = first as InAppCampaign
                val populator = second as ContextMenuPopulator
                val held = third as HeldCampaign
                // The result is stored on owner.actionMode even when it is null, and a null result
                // then closes the held campaign.
                owner.view
                    .startActionMode(AppContext2(populator), ActionMode.TYPE_FLOATING)
                    .also { owner.actionMode = it }
                    ?: held.close()
            }
            else -> {
                val scope = first as CollectorScope
                val payload = third as EventPayload
                scope.id.let {
                    val o: ErrorSeverity = scope.value as ErrorSeverity
                    (second as EventKind).handle(it, o, payload)
                }
            }
        }
    }
}
