/*
 * Click handler for one alarm duration option. Invoking it sets its own selection flag to true and
 * the other two to false, then writes the matching alarm type into the shared reference. This
 * keeps the three options mutually exclusive, and the reference always matches the visible choice.
 */
package app.eventdetails

import com.fennovex.officialmotogp.event_alarm_domain.entity.EventAlarmType as AlarmType
import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.internal.Ref

class SelectDurationAction(
    private val durationRef: Ref.ObjectRef<AlarmType>,
    private val fifteenState: MutableState<Boolean>,
    private val thirtyState: MutableState<Boolean>,
    private val sixtyState: MutableState<Boolean>,
    private val option: Int
) : () -> Unit {

    override fun invoke() {
        // Option 0 maps to fifteen and 1 to thirty; any other value, including negative ones,
        // falls to sixty, e.g. option 5 selects SIXTY.
        when (option) {
            0 -> {
                fifteenState.value = true
                thirtyState.value = false
                sixtyState.value = false
                // The flags are written before the reference, and only the flag writes are
                // observable and cause recomposition.
                durationRef.element = AlarmType.FIFTEEN
            }

            1 -> {
                fifteenState.value = false
                thirtyState.value = true
                sixtyState.value = false
                durationRef.element = AlarmType.THIRTY
            }

            else -> {
                fifteenState.value = false
                thirtyState.value = false
                sixtyState.value = true
                durationRef.element = AlarmType.SIXTY
            }
        }
    }
}
