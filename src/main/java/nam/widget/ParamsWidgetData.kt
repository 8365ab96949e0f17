/*
 * Widget data that takes RailParams in its constructor, so params counts toward equality.
 * copyWithNewDataType uses the generated copy to replace only data.
 */
package nam.widget

import app.nam.widget2.AutoUpdateNamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

data class ParamsWidgetData(
    override val coreData: NamWidgetEntity,
    override val params: RailParams,
    override val data: AnyWidgetDataType,
    ): AutoUpdateNamWidgetData() {

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return copy(
            coreData = coreData,
            params = params,
            data = dataType
        )
    }

    override fun toString(): String = "Data(coreData=$coreData, params=$params, data=$data)"
}
