package nam.widget

import app.nam.widget2.AutoUpdateNamWidgetData
import nam.widget.AnyWidgetData as NamWidgetData
import nam.widget.AnyWidgetDataType as NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity

data class ParamsWidgetData(
    override val coreData: NamWidgetEntity,
    override val params: RailParams,
    override val data: NamWidgetDataType,
    ): AutoUpdateNamWidgetData() {

    /**
     * copy keeps coreData and params unchanged and replaces only data; passing the first two again
     * does not change the result.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType): NamWidgetData {
        return copy(
            coreData = coreData,
            params = params,
            data = dataType
        )
    }

    override fun toString(): String = "Data(coreData=$coreData, params=$params, data=$data)"
}
