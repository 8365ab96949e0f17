/*
 * Adapts a no-argument function into a one-argument callback whose behavior depends on kind. Kinds
 * 1, 6 and 7 call the function and return Unit. Kinds 0 and 8 return its result, cast to
 * DrawResult or converted to Float, and kind 5 writes it into LayerProperties. Kinds 2, 3 and 4
 * hand the function to other helpers, and any other kind returns the raw result. Most branches
 * cast the argument first, so a wrong type throws before the function runs.
 */
package app.ui.gesture

import app.bridge.DisposableAdapter
import app.draw.DrawResult
import app.drawing.CacheScope
import app.layers.LayerProperties
import app.runtime.EffectScope
import io.ktor.util.collections.ConcurrentMap
import io.ktor.utils.io.ByteWriteChannelOperationsKt

class CallbackFunction(val kind: Int, val function: Function0<Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as CacheScope?
                return function.invoke() as DrawResult?
            }
            1 -> {
                p1 as DrawResult?
                function.invoke()
                return Unit
            }
            2 -> {
                p1 as EffectScope
                return DisposableAdapter(function, 5)
            }
            3 -> return ConcurrentMap.b(function, p1)
            4 -> return ByteWriteChannelOperationsKt.a(function, p1 as Throwable?)
            5 -> {
                (p1 as LayerProperties).updateValue((function.invoke() as Number).toFloat())
                return Unit
            }
            6 -> {
                p1 as Throwable?
                function.invoke()
                return Unit
            }
            7 -> {
                p1 as DrawResult?
                function.invoke()
                return Unit
            }
            8 -> {
                p1 as Float
                // The incoming Float is only type-checked; the result comes entirely from the
                // function.
                return (function.invoke() as Number).toFloat()
            }
            else -> return function.invoke()
        }
    }
}
