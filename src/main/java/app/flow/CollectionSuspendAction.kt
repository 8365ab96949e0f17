/*
 * Returns a suspend press handler. On press it launches ActionCoroutine with the press position,
 * and it does not wait for that job. It then suspends until release and launches
 * MultiStepSuspendLambda with the release result. Both launches share the same state and
 * interactionSource.
 */
package app.flow

import app.coroutine2.FlowModes
import app.coroutines.ActionCoroutine
import com.fennovex.officialmotogp.sports_domain.usecase.MultiStepSuspendLambda
import coroutines.ActiveScope
import coroutines.launch
import geometry.DurationValue
import interaction.InteractionSource
import runtime.MutableState

internal fun CollectionSuspendAction(
    scope: ActiveScope,
    state: MutableState,
    interactionSource: InteractionSource,
): suspend (FlowModes, DurationValue) -> Unit = { pressScope, position ->
    scope.launch(block = ActionCoroutine(state, position, interactionSource, null, 5))
    val released = pressScope.awaitRelease()
    scope.launch(block = MultiStepSuspendLambda(state, released, interactionSource, null))
}
