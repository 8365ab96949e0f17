/*
 * Wraps a widget entity and its typed data as auto-updating widget data, builds ad-unit params
 * from the entity's properties, and copies itself when the data type is replaced.
 */
package app.nam.widget3

import nam.widget.AnyWidgetData
import nam.widget.AnyWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams
import app.nam.widget2.AutoUpdateNamWidgetData

data class NamWidgetDataImpl(
    override val coreData: NamWidgetEntity,
    override val data: AnyWidgetDataType
) : AutoUpdateNamWidgetData() {
    /**
     * A missing "adUnit" property gives AdUnitParams a null value.
     */
    override val params: NamWidgetParams = AdUnitParams(coreData.properties["adUnit"] as String?)
    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData = this.copy(data = dataType)

    override fun toString() = "Data(coreData=$coreData, data=$data)"
}
