/*
 * Pairs a widget layout with a data source type; equality and copying come from the data class.
 */
package story.model

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout

data class WidgetResponseData(val widgetLayout: BlazeWidgetLayout, val dataSource: BlazeDataSourceType)
