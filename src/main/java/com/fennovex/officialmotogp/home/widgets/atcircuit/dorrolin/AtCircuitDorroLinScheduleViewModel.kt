/*
 * Holds the state for the at-circuit schedule widget. setSchedule writes the schedule directly,
 * while a Schedule action stores its value in result.
 */
package com.fennovex.officialmotogp.home.widgets.atcircuit.dorrolin

import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.model.AtCircuitSchedule

class AtCircuitDorroLinScheduleViewModel : BaseViewModel2<DorroLinScheduleState, DorroLinAction>() {

    override fun createInitialState(): DorroLinScheduleState = DorroLinScheduleState()

    /**
     * Only DorroLinAction.Schedule changes state; every other action falls into the empty else
     * branch and is ignored.
     */
    override suspend fun handleAction(action: DorroLinAction) {
        when (action) {
            is DorroLinAction.Schedule -> setScreenState {
                copy(result = action.value)
            }

            else -> {}
        }
    }

    fun setSchedule(schedule: AtCircuitSchedule) {
        setScreenState { copy(schedule = schedule) }
    }

}
