/*
 * Widget data whose params are always a default TitleParams. Because params is declared in the
 * class body, equality, copy and toString leave it out, and copyWithNewDataType keeps coreData
 * while swapping only data.
 */
package nam.widget

import app.nam.widget2.AutoUpdateNamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class DefaultWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: AnyWidgetDataType,
) : AutoUpdateNamWidgetData() {

    override val params: NamWidgetParams = TitleParams()

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return DefaultWidgetData(
            coreData = coreData,
            data = dataType
        )
    }

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
