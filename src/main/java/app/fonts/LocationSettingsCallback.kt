/*
 * Acts as one of two handlers, chosen by branch. Branch 0 applies a location settings activity
 * result to the pending request and to the tracked location state. Other branches store a text
 * style state and pass on text changes.
 */
package app.fonts

import activity.ActivityResultData
import state.MutableState
import textstyle.TextStyleState
import trigger.RefreshTrigger

class LocationSettingsCallback(
    val callback: Function1<Any?, Unit>,
    val currentState: MutableState<Any?>,
    val trackedState: MutableState<Any?>,
    val branch: Int,
) : Function1<Any?, Unit> {
    // Branch 0 handles a location settings result; any other branch handles a text field change.
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                val result = it as ActivityResultData
                val data = (currentState.value as Pair<*, *>).first as LocationServicesRequest

                // -1 is Activity.RESULT_OK; only then are services marked granted, and the copy
                // keeps the existing permissions result.
                if (result.resultCode == -1) {
                    if (data.type == CardStyle.REQUEST) {
                        data.onSuccess()
                    }

                    val locationState = trackedState.value as LocationEnabledState
                    val copy = locationState.copy(servicesResult = LocationServicesGranted(callback))
                    trackedState.value = copy
                } else if (data.type == CardStyle.REQUEST) {
                    data.onFail()
                }

                // After either outcome, the pending request becomes a refresh request paired with
                // RefreshTrigger.currentId().
                currentState.value = Pair(LocationServicesRequest(CardStyle.REFRESH), RefreshTrigger.currentId())
            }

            else -> {
                val strategy = it as TextStyleState
                currentState.value = strategy

                val listValue = strategy.listValue
                val value = trackedState.value as String?
                val isEqual = value == listValue.text
                // The tracked text is updated before the check, and the callback fires only when
                // the text changed.
                trackedState.value = listValue.text
                if (!isEqual) {
                    callback(listValue.text)
                }
            }
        }
    }
}
