/*
 * Loader whose integer kind picks one of three widget data types: 0 gives ApplicationWidgetData, 1
 * gives PlaylistWidgetData, and any other value gives NamWidgetDataImpl. getInitialData creates
 * the object in the Loading state. loadData must later receive an object of that same type and
 * returns a cold flow that emits one Loaded copy.
 */
package nam.widget

import app.nam.widget2.NamResultAdapter
import app.media2.DocumentUseCase
import app.media2.PromoUseCase
import app.nam.widget.PlaylistWidgetData
import app.nam.widget3.NamWidgetDataImpl
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// One loader per widget type; kind selects the widget type
class PromoDocumentWidgetLoader(
    val kind: Int,
    val primaryDependency: Any?,
    val secondaryDependency: Any?
) : NamResultAdapter() {

    /**
     * Fixes kind to 1, so objects built this way always produce PlaylistWidgetData.
     */
    constructor(
        promoUseCase: PromoUseCase,
        documentUseCase: DocumentUseCase
    ) : this(1, promoUseCase, documentUseCase)

    override fun getInitialData(widget: NamWidgetEntity): NamWidgetData<Any> = when (kind) {
        0 -> ApplicationWidgetData(widget, NamWidgetDataType.Loading)
        1 -> PlaylistWidgetData(widget, NamWidgetDataType.Loading)
        else -> NamWidgetDataImpl(widget, NamWidgetDataType.Loading)
    }

    override suspend fun loadData(
        data: NamWidgetData<Any>,
        inputData: List<NamWidgetInputData<*>>
    ): Flow<*> {
        // If data is not the type that getInitialData built for this kind, the cast in the branch
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                // Here the data-class copy gives the same result as copyWithNewDataType, because
                // ApplicationWidgetData implements that method with copy.
                data as ApplicationWidgetData
                flow { emit(data.copy(dataType = NamWidgetDataType.Loaded)) }
            }
            1 -> {
                data as PlaylistWidgetData
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
            else -> {
                data as NamWidgetDataImpl
                flow { emit(data.copyWithNewDataType(NamWidgetDataType.Loaded)) }
            }
        }
    }
}
