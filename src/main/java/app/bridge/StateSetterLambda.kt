/*
 * Wraps a mutable state holder in a one-argument function whose kind picks how an incoming value
 * is handled. Most kinds cast the value and store it, some transform it first, and kinds 5 and 10
 * instead call a function already held in the state.
 */
package app.bridge

import app.geometry.DurationValue
import app.geometry.PackedOffset
import app.layout.LayoutSize
import app.fonts.LocationServicesRequest
import app.requests.RequestCounter
import app.selection.ListSelection
import app.util7.AppUtils
import r1.v0_2

class StateSetterLambda(
    val state: v0_2<Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Every branch returns Unit except kind 5, which returns the Float produced by the stored
     * function. A value of the wrong type for the kind throws ClassCastException at the cast.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val boolValue = value as Boolean
                state.value = boolValue

                return Unit
            }
            1 -> {
                val stringValue = value as String
                state.value = stringValue

                return Unit
            }
            2 -> {
                val stringValue = value as String
                state.value = stringValue

                return Unit
            }
            3 -> {
                val valueSize = value as LayoutSize
                state.value = valueSize

                return Unit
            }

            4 -> {
                val valueSize = value as LayoutSize
                // Stores the result of AppUtils.swapPackedFloats on the size's packed value,
                // wrapped as a PackedOffset, not the size itself.
                state.value =
                    PackedOffset(AppUtils.swapPackedFloats(valueSize.packedValue()))


                return Unit
            }

            5 -> {
                val progressValue = value as Float
                // Here the state holds a function from Float to Number, and its result is
                // converted with toFloat, e.g. a returned Int 3 becomes 3.0f.
                return (state.value as Function1<Float, Number>).invoke(progressValue).toFloat()
            }

            6 -> {
                val coordsValue = value as LocationServicesRequest
                // Pairs the request with the value RequestCounter.shared.next() gives at this
                // call.
                state.value = Pair(coordsValue, RequestCounter.shared.next())


                return Unit
            }

            7 -> {
                val valueSizeZn = value as  LayoutSize
                state.value = valueSizeZn
                return Unit
            }

            8 -> {
                val filterValue = value as ListSelection
                state.value = if (filterValue.preferAlternate) {
                    filterValue.alternate
                } else {
                    filterValue.primary
                }
                return Unit
            }

            9 -> {
                val items = value as List<kotlin.Any?>
                state?.value = items
                return Unit
            }

            10 -> {
                val durationValue = value as DurationValue
                (state.value as (DurationValue) -> Unit).invoke(durationValue)

                return Unit
            }

            11 -> {
                val currentSize = value as LayoutSize
                state.value = currentSize

                return Unit
            }

            else -> {
                val currentSize = value as LayoutSize
                state.value = currentSize

                return Unit
            }
        }
    }
}
