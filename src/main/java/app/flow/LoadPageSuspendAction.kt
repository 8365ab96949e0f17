/*
 * Returns a pointer gesture block chosen by caseIndex. Index 0 runs FilterActionLambda inside
 * coroutineScope. Index 1 repeats EmptyFilterAction as a gesture. Every other index builds start,
 * end, cancel and drag callbacks and repeats LoadTicketsAction with them.
 */
package app.flow

import actions.EmptyFilterAction
import adapters.OffsetCallbackAdapter
import app.coroutine2.DragThresholds
import app.coroutine2.LoadTicketsAction
import app.coroutine2.repeatGesture
import app.dorrolin.filter.FilterActionLambda
import callbacks.DragCallback
import coroutines.ActiveScope
import coroutines.coroutineScope
import handlers.ScopeCallback
import pointer.PointerScope
import predicates.ConstantCondition
import wrappers.ChangeCallbackAdapter

internal fun LoadPageSuspendAction(
    pointerScope: PointerScope,
    logger: AppLogger,
    caseIndex: Int,
): suspend ActiveScope.() -> Unit = {
    when (caseIndex) {
        0 -> coroutineScope(FilterActionLambda(pointerScope, logger, null, 11))

        1 -> repeatGesture(pointerScope, EmptyFilterAction(logger, null, 4))
        else -> {
            val onStart = ScopeCallback(logger, 2)
            val onEnd = SelectionCallback(logger, 0)
            val onCancel = SelectionCallback(logger, 1)
            val onDrag = DragCallback(logger, 25)
            // Reads the default slop; the value itself is not used here.
            DragThresholds.defaultSlop
            // Only the start and end callbacks are wrapped in adapters. onDrag and onCancel are
            // passed to LoadTicketsAction as they are.
            val startAdapter = OffsetCallbackAdapter(onStart, 8)
            val endAdapter = ChangeCallbackAdapter(onEnd, 10)
            val awaitSlop = ConstantCondition(25)
            repeatGesture(
                pointerScope,
                LoadTicketsAction(awaitSlop, startAdapter, onDrag, onCancel, endAdapter, null),
            )
        }
    }
}
