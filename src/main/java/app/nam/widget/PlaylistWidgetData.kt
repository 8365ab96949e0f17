/*
 * Holds a playlist widget's entity and load state. It parses the playlist id and the rail item
 * count from the entity's properties.
 */
package app.nam.widget

import app.content4.ContentType
import app.ui.util.parseLongForKey
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import app.nam.widget2.AutoUpdateNamWidgetData

data class PlaylistWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>,
) : AutoUpdateNamWidgetData() {
    /**
     * Params are built once per instance from coreData. A number_of_items_rail that is missing or
     * not an integer, such as "ten", gives null.
     */
    override val params: PlaylistParams = PlaylistParams(
        playlistId = coreData.properties.parseLongForKey("playlist", ContentType.Playlist),
        numberOfItems = (coreData.properties["number_of_items_rail"] as String?)?.toIntOrNull()
    )

    /**
     * copy keeps coreData, so the new instance parses the same properties again and gets equal
     * params.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> {
        return this.copy(data = dataType)
    }

    override fun toString(): String {
        return "Data(coreData=$coreData, data=$data)"
    }

}
