/*
 * Loads content-card widgets. getInitialData wraps the widget entity in a PlaylistWidgetData in
 * the Loading state. loadData casts its argument back to that type and returns a g1_2 built around
 * a c_2 that receives the loader itself and that data. The repository and the extras use case are
 * kept as public properties.
 */
package app.cms.nam

import androidx.room.c_2
import app.sessions.init.g1_2
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import app.holder.ResourceHolder
import app.nam.widget2.NamResultAdapter

class ContentCardLoader(
    val contentRepository: ResourceHolder,
    val contentCardExtrasUseCase: ContentCardExtrasUseCase
) : NamResultAdapter() {
    companion object

    override fun getInitialData(widget: NamWidgetEntity): NamWidgetData<Any> =
        PlaylistWidgetData(widget, NamWidgetDataType.Loading)

    override suspend fun loadData(
        widgetData: NamWidgetData<Any>,
        inputs: List<NamWidgetInputData<*>>
    ): g1_2 {
        // The cast throws ClassCastException for any other NamWidgetData type. Data made by
        // getInitialData, or by its copyWithNewDataType, always passes.
        widgetData as PlaylistWidgetData
        // The loader passes itself together with the widget data, null and the constant 6.
        return g1_2(c_2(this, widgetData, null, 6))
    }

}
