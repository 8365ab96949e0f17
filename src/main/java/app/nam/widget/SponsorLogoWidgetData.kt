/*
 * Holds a sponsor logo widget's entity and load state. It reads a logo id from the entity's
 * properties.
 */
package app.nam.widget

import app.content4.ContentType
import app.ui.util.parseLongForKey
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import app.nam.widget2.AutoUpdateNamWidgetData

data class SponsorLogoWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType,
) : AutoUpdateNamWidgetData(){
    /**
     * The id is parsed from the sponsor_logo property with the photo content type, once per
     * instance.
     */
    override val params: SponsorLogoParams = SponsorLogoParams(
        sponsorLogoId = coreData.properties.parseLongForKey("sponsor_logo", ContentType.Photo),
    )

    /**
     * Only the load state changes. coreData, and so the parsed logo id, carries over.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType): NamWidgetData {
        return this.copy(data = dataType)
    }

    override fun toString(): String {
        return "Data(coreData=$coreData, data=$data)"
    }
}
