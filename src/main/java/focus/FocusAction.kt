/*
 * Handles a focus request for a host node, choosing the behaviour by mode. With a nonzero mode and
 * focus inside the host view, it searches for the next focusable descendant in the requested
 * direction and marks the event handled when it moves focus there. If no such descendant is found,
 * the requester view must take focus. With mode zero and the host view holding no focus, it asks
 * for focus into the host view and marks the event handled only if that request fails.
 */
package focus

import android.view.FocusFinder
import android.view.ViewGroup
import app.workflow.WorkflowHost
import focusing.FocusOwner
import focusing.FocusRequestState
import focusing.FocusTraversal
import modifier.FeatureFlags
import node.FocusNodes
import kotlin.Unit
import kotlin.jvm.functions.Function1

class FocusAction(val host: ActionBase, val mode: Int) : Function1<FocusRequestState, Unit> {

    override fun invoke(event: FocusRequestState) {
        if (mode != 0) {
            val hostView = FocusViewUtils.getView(host)
            if (!FeatureFlags.disableFocusExit && hostView.hasFocus()) {
                val container: FocusOwner = (FocusNodes.requireOwner(host) as WorkflowHost).focusOwner
                val requester = FocusNodes.requireView(host)
                if (hostView is ViewGroup) {
                    val ownerRect = FocusViewUtils.focusedRect(container, requester, hostView)
                    // A direction that cannot be converted falls back to FOCUS_DOWN here.
                    val direction = FocusTraversal.toViewDirection(event.direction) ?: android.view.View.FOCUS_DOWN

                    val finder = FocusFinder.getInstance()
                    // Search from the remembered child if there is one, otherwise from the focused bounds
                    val focusedChild = host.focusedChild
                    val finalView = if (focusedChild != null) {
                        finder.findNextFocus(requester as ViewGroup, focusedChild, direction)
                    } else {
                        finder.findNextFocusFromRect(requester as ViewGroup, ownerRect, direction)
                    }

                    // A result outside hostView is ignored, and control falls through to focusing
                    // the requester itself.
                    if (finalView != null && FocusViewUtils.containsDescendant(hostView, finalView)) {
                        finalView.requestFocus(direction, ownerRect)
                        event.handled = true
                        return
                    }
                }
                // A refusal here is treated as an error rather than a silent failure.
                if (!requester.requestFocus()) {
                    throw IllegalStateException("host view did not take focus")
                }
            }
        } else {
            val hostView = FocusViewUtils.getView(host)
            if (!hostView.isFocused && !hostView.hasFocus()) {
                val container: FocusOwner = (FocusNodes.requireOwner(host) as WorkflowHost).focusOwner
                val requester = FocusNodes.requireView(host)
                val ownerRect = FocusViewUtils.focusedRect(container, requester, hostView)
                // Unlike the nonzero branch, a null direction is passed on without any default.
                val direction = FocusTraversal.toViewDirection(event.direction)
                val canFocus = FocusTraversal.requestFocus(hostView, direction, ownerRect)
                if (!canFocus) {
                    event.handled = true
                }
            }
        }
    }
}
