/*
 * Carries a playlist widget's CMS entity together with its current load state. The playlist params
 * are parsed from the entity's properties once, at construction. copyWithNewDataType builds a
 * fresh instance, so the same entity and params travel with each new state, for example Loading
 * and then the loaded result.
 */
package app.cms.nam

import app.content4.ContentType
import app.nam.widget2.AutoUpdateNamWidgetData
import app.ui.util.parseLongForKey
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class PlaylistRailWidgetData(
    override val coreData: NamWidgetEntity,
    private val dataType: NamWidgetDataType<Any>
) : AutoUpdateNamWidgetData() {

    override val data: NamWidgetDataType<Any>
        get() = dataType

    /**
     * Count properties that are missing or not numeric become null instead of throwing, so "abc"
     * gives null.
     */
    override val params: NamWidgetParams = PlaylistWidgetParams(
        id = coreData.properties.parseLongForKey("playlist", ContentType.Playlist),
        maxRailElements = coreData.properties["number_of_items_rail"]?.toIntOrNull(),
        defaultDetailElements = coreData.properties["number_of_items_detail"]?.toIntOrNull()
    )

    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> {
        return PlaylistRailWidgetData(coreData, dataType)
    }

    /**
     * Params are left out because they are derived entirely from coreData.
     */
    override fun toString(): String = "Data(coreData=$coreData, data=$dataType)"
}
