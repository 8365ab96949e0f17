/*
 * Loads rail articles for a rail widget. getInitialData starts the widget in Loading. loadData
 * returns a flow that emits one result, built from dataSource's rail articles for the widget's
 * context.
 */
package app.cms.nam

import app.consent2.UserPreferences
import app.nam.widget2.NamResultAdapter
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import kotlinx.coroutines.flow.flow

class RailWidgetLoader(
    private val dataSource: UserPreferences
) : NamResultAdapter() {

    companion object

    override fun getInitialData(widget: NamWidgetEntity): NamWidgetData<Any> {
        return RailWidgetData(coreData = widget, dataType = NamWidgetDataType.Loading)
    }

    override suspend fun loadData(data: NamWidgetData<Any>, widgets: List<NamWidgetData>): Any {
        // Only data from getInitialData or its copies passes this cast.
        val widgetData = data as RailWidgetData
        return flow {
            emit(
                widgetData.act {
                    val widgetContext = widgetData.coreData.context

                    // Each rail result is wrapped in Data with no extras.
                    dataSource.getRailArticles(widgetContext = widgetContext).map { railItems ->
                        WidgetDataState.Data(data = railItems, extras = null)
                    }
                }
            )
        }
    }
}
