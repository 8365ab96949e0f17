/*
 * Records a widget's remote id and the data source type it originally used.
 */
package story.model

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType

data class WidgetRequestData(val widgetRemoteId: String, val originalDataSourceType: BlazeDataSourceType)
