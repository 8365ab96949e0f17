/*
 * Runs as a callback on each new layout node: it stores the node on the view model and on the
 * current race day, and in selecting mode it updates the cursor and selection flags for the
 * current timing. It then calls MomentsSwitchMaps.update and, if a still-registered selection is
 * active over an attached layout, passes the bounds, rect and layout geometry to that selection's
 * handler. Nothing after the node assignment runs unless isSelecting is true.
 */
package app.flow

import app.clip.ClipWrapper
import app.codec2.LongValue
import app.layout.LayoutNode
import app.text.TextStyleConfig
import app.text.TextStyleState
import app.ui.gesture.GestureController
import app.ui.helpers.ViewUtils
import app.widgets.WidgetRefresher
import app.workflow.LazyStateHolder
import app.workflow.StateSource

class SelectionCallback(
    val viewModel: CampaignHolder,
    val isSelecting: Boolean,
    val selectionState: StateSource,
    val cursorHandle: GestureController,
    val bounds: TextStyleState,
    val rect: TextStyleConfig
) : Function1<LayoutNode, Unit> {

    override fun invoke(node: LayoutNode) {
        // This holder is fetched before the new node is stored, and each branch below writes to
        // it.
        val hasSelection = viewModel.hasSelection
        viewModel.layoutNode = node

        val raceDay = viewModel.currentRaceDay()
        // A null race day is skipped here, and the dispatch block further down is skipped for it
        // as well.
        raceDay?.layout = node

        if (isSelecting) {
            when {

                viewModel.timing() == ScheduleTiming.Selection -> {

                    val isSelectionAllowed = viewModel.canSelect.value
                    // Because && short-circuits, the cast runs only when selection is allowed, and
                    // it throws ClassCastException if selectionState is not a LazyStateHolder.
                    if (isSelectionAllowed && (selectionState as LazyStateHolder).initialized.value) {
                        cursorHandle.enable()
                    } else {
                        cursorHandle.disable()
                    }

                    // Both flags come from the same handle, with true giving the cursor check and
                    // false the selection check.
                    viewModel.cursorVisible.value =
                        ViewUtils.isOffsetWithinBounds(cursorHandle, true)

                    viewModel.selectionVisible.value =
                        ViewUtils.isOffsetWithinBounds(cursorHandle, false)

                    hasSelection.value = LongValue.of(bounds.packedValue)
                }

                // In Cursor timing only hasSelection changes, and it gets the cursor bounds check
                // as a boolean. Any other timing leaves all three values as they were.
                viewModel.timing() == ScheduleTiming.Cursor -> {
                    hasSelection.value = ViewUtils.isOffsetWithinBounds(cursorHandle, true)
                }
            }
            MomentsSwitchMaps.update(viewModel, bounds, rect)

            // The race day is looked up again after MomentsSwitchMaps.update, and this result
            // drives the dispatch instead of the raceDay read above.
            val currentRaceDay = viewModel.currentRaceDay()
            if (currentRaceDay != null) {
                val raceDayWeak = viewModel.selectionRef
                if (raceDayWeak != null && viewModel.isSelectionActive()) {
                    val layoutNode = currentRaceDay.layout
                    // The handler is reached only if the layout is non-null, attached and has a
                    // secondary layout. Otherwise the call ends without notice.
                    if (layoutNode != null && layoutNode.isAttached) {
                        val secondaryLayout = currentRaceDay.secondaryLayout
                        if (secondaryLayout != null) {
                            val anchor = currentRaceDay.anchor
                            val clipWrapper = ClipWrapper(layoutNode, 5)
                            val center = WidgetRefresher.center(layoutNode)
                            val distance = layoutNode.distanceTo(secondaryLayout, false)
                            val reference = raceDayWeak.holder.ref.get()
                            // Only the still registered selection receives the update
                            if (reference == raceDayWeak) {
                                raceDayWeak.handler.dispatch(
                                    bounds,
                                    rect,
                                    anchor,
                                    clipWrapper,
                                    center,
                                    distance
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
