/*
 * Reads ValueState events from the listener's eventChannel in a loop: a PendingAction opens a
 * sequence, later CollectorScope states go to the listener's collector callback, and a
 * StoryUpdateLambda or ActionBase closes it. A shared Ref carries the latest state from
 * collectStates back to collectActive.
 */
package app.coroutine2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

internal class StateCollector(
    private val listener: SeekBarListener
) {
    // Hands every CollectorScope value to onState until a finishing or cancelling state arrives.
    suspend fun collectStates(stateRef: Ref.ObjectRef<ValueState?>, onState: (CollectorScope) -> Unit) {
        while (true) {
            // A state matching none of these branches is skipped, and the next event is fetched.
            when (val currentValue = stateRef.element) {
                is StoryUpdateLambda, is ActionBase -> {
                    // The ending state stays in stateRef, where collectActive reads it to choose
                    // handleStop or handleCancel.
                    return
                }

                is CollectorScope -> onState(currentValue)
            }
            val channelReceiver = listener.eventChannel
            // With no channel the element becomes null, which matches no branch above.
            stateRef.element = if (channelReceiver != null) channelReceiver.receive() else null
        }
    }

    // Waits for a PendingAction, then collects the following states until the sequence ends or is cancelled.
    suspend fun collectActive(scope: CoroutineScope) {
        while (scope.isActive) {
            val stateRef = Ref.ObjectRef<ValueState?>()
            val channelReceiver = listener.eventChannel
            stateRef.element = if (channelReceiver != null) channelReceiver.receive() else null
            val state = stateRef.element
            if (state is PendingAction) {
                listener.handleStart(state)
                try {
                    listener.runCollector { onState -> collectStates(stateRef, onState) }
                    val finalState = stateRef.element
                    if (finalState is StoryUpdateLambda) {
                        listener.handleStop(finalState)
                    } else if (finalState is ActionBase) {
                        listener.handleCancel()
                    }
                } catch (e: CancellationException) {
                    listener.handleCancel()
                }
            }
        }
    }
}
