/*
 * Holds shared gesture helpers. trackOffset suspends while an OffsetTracker job runs on the given
 * scope and fills a shared long holder, then turns that long into a DurationValue. attachDetector
 * appends a GestureHandler, built from its arguments, to the given modifier. The remaining values
 * are shared spec instances.
 */
package app.coroutine2

import kotlin.jvm.internal.Ref
import app.lambdas.OffsetTracker
import app.geometry.DurationValue
import app.unsigned.Modifier2
import app.interaction.GestureOptions
import app.foundation.RunPriority
import app.foundation.MotionSpec
import app.events.ui.RacingSwitchFunction

object GestureHelpers {
    suspend fun trackOffset(scope: CallbackScope, durationMillis: Long): DurationValue {
        // OffsetTracker receives this holder and writes into it; its element is read only after
        // scope.run returns.
        val holder = Ref.LongRef()
        scope.run(RunPriority.Default, OffsetTracker(scope, durationMillis, holder, null, 3))
        return DurationValue(scope.resolveOffset(holder.element))
    }

    fun attachDetector(
        pointerInput: Modifier2,
        clipboard: GestureState,
        density: AppContext,
        flingSpecialCase: MotionSpec,
        enabled: Boolean = true,
        overflow: Boolean = false,
        initialLayout: GestureOptions? = null
    ): Modifier2 {
        return pointerInput.then(GestureHandler(clipboard, density, flingSpecialCase, enabled, overflow, initialLayout))
    }

    val defaultSpec = RacingSwitchFunction(13)
    val tapSpec = CharTypes()
    val dragSpec = StableRef()
    val flingSpec = RuntimeLock()
}
