/*
 * Packs two pointer-gesture handlers into one class, chosen by kind. Each constructor stores its
 * arguments in the untyped slots, and invoke casts them back. Kind 0 waits for a down on the
 * Initial pass and hands it to PressHandling.handleDown. Kind 1 starts a reset block, waits for a
 * down, optionally launches the press action, and waits for the up. It then launches an end block
 * and, on a release, passes the position to the setter.
 */
package app.coroutine2

import app.welrolix.ComposeLambdaDispatcher
import app.bridge.StateSetterLambda
import app.dispatch.ScheduleTiming
import app.flow.CollectionSuspendAction
import app.flow.FlowModes
import app.compose2.LambdaDispatcher
import app.player.container.ActionLambda
import app.input.EventPass
import app.input.PointerScope
import app.coroutines.ActionCoroutine
import app.geometry.DurationValue
import serializers.SerializerFactory
import app.util2.ActiveScope
import app.util2.CoroutineBuilders

/**
 * first through fifth hold constructor arguments in order, so every constructor's argument order
 * must match the casts in invoke.
 */
class GestureLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) {
    constructor(
        pointerInput: SerializerFactory,
        clipboard: ComposeLambdaDispatcher,
        density: LambdaDispatcher,
        flowModes: FlowModes,
        require: ActionLambda
    ) : this(0, pointerInput, clipboard, density, flowModes, require)

    /**
     * Kind 1 uses four slots, and fifth stays null.
     */
    constructor(
        coroutineScope: ActiveScope,
        actionCoroutine: CollectionSuspendAction,
        requireSetter: StateSetterLambda,
        pressScope: PressScope
    ) : this(1, coroutineScope, actionCoroutine, requireSetter, pressScope, null)

    suspend operator fun invoke(scope: PointerScope) {
        // Any kind other than 0 runs the press-tracking branch below.
        if (kind == 0) {
            val pointerInput = first as SerializerFactory
            val clipboard = second as ComposeLambdaDispatcher
            val density = third as LambdaDispatcher
            val flowModes = fourth as FlowModes
            val require = fifth as ActionLambda
            val requestFocus = InputHelpers.awaitDown(scope, false, EventPass.Initial)
            PressHandling.handleDown(scope, requestFocus, pointerInput, clipboard, density, flowModes, require)
            return
        }

        val coroutineScope = first as ActiveScope
        val actionCoroutine = second as CollectionSuspendAction
        val requireSetter = third as StateSetterLambda
        val pressScope = fourth as PressScope

        // Started UNDISPATCHED, so the reset block begins before the down is awaited. Its job is
        // passed to each launchAfter call below.
        val requireModel = CoroutineBuilders.launch(coroutineScope, null, ScheduleTiming.UNDISPATCHED, PressResetBlock(pressScope, null, 0), 1)
        val requireBridge = InputHelpers.awaitDown(scope)
        requireBridge.consume()
        // Launch the press action unless it is the default instance
        if (actionCoroutine != InputHelpers.noPressAction) {
            InputHelpers.launchAfter(coroutineScope, requireModel, ActionCoroutine(actionCoroutine, pressScope, requireBridge, null, 29))
        }

        val resolved = InputHelpers.awaitUp(scope, EventPass.Main)
        // A null up leads to the end block with flag 0, and requireSetter is not called.
        if (resolved == null) {
            InputHelpers.launchAfter(coroutineScope, requireModel, PressEndBlock(pressScope, null, 0))
            return
        }

        resolved.consume()
        // Flag 1 marks a completed release, and the setter then gets the up position.
        InputHelpers.launchAfter(coroutineScope, requireModel, PressEndBlock(pressScope, null, 1))
        requireSetter(DurationValue(resolved.position))
    }
}
