/*
 * Loader for YearsRailWidgetData. getInitialData wraps the entity in the Loading state. loadData
 * takes that same object back and returns a cold flow that emits a single Loaded copy when it is
 * collected.
 */
package nam.widget

import app.nam.widget2.NamResultAdapter
import app.media2.PhotosUseCase
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PhotoWidgetLoader(val photoUseCase: PhotosUseCase) : NamResultAdapter() {
    override fun getInitialData(widget: NamWidgetEntity): NamWidgetData<Any> {
        return YearsRailWidgetData(widget, NamWidgetDataType.Loading)
    }

    override suspend fun loadData(
        data: NamWidgetData<Any>,
        inputData: List<NamWidgetInputData<*>>,
    ): Flow<*> {
        // data must be the YearsRailWidgetData that getInitialData made. Any other type makes this
        // cast throw ClassCastException.
        data as YearsRailWidgetData
        // The copy keeps the same entity, so its rail parameters are parsed again from the same
        // properties and come out equal.
        return flow { emit(data.copy(dataType = NamWidgetDataType.Loaded)) }
    }

    companion object
}
