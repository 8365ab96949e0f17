/*
 * Chooses one of three widget data types by kind and supplies both a loading-state starting value
 * and the flow that fills it. Kind 0 maps to event data, 1 to label list data, and any other value
 * to circle label list data. loadData casts its input to the type for the same kind. So it needs
 * data built by getInitialData of a factory with that kind.
 */
package app.nam.widget

import app.flows.EventWidgetFlowLambda
import app.nam.widgets.CircleLabelListData
import app.nam.widgets.LabelListData
import app.player4.MultiSuspendLambda
import app.nam.widget2.NamResultAdapter
import app.cms.nam.NamResult
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NamWidgetDataFactory(val kind: Int) : NamResultAdapter() {
    override fun getInitialData(entity: NamWidgetEntity): NamWidgetData<Any> {
        return when (kind) {
            0 -> {
                EventWidgetData(entity, NamWidgetDataType.Loading)
            }
            1 -> {
                LabelListData(entity, NamWidgetDataType.Loading)
            }
            else -> {
                CircleLabelListData(entity, NamWidgetDataType.Loading)
            }
        }
    }
    /**
     * If the data's type does not match this factory's kind, the cast throws ClassCastException.
     */
    override suspend fun loadData(data: NamWidgetData<Any>, inputData: List<NamWidgetInputData<*>>): Flow<NamResult<*>> {
        return when (kind) {
            0 -> {
                return flow(EventWidgetFlowLambda(data as EventWidgetData, null, 2))
            }
            1 -> {
                return flow(MultiSuspendLambda(data as LabelListData, null, 21))
            }
            else -> {
                return flow(MultiSuspendLambda(data as CircleLabelListData, null, 22))
            }
        }
    }
}
