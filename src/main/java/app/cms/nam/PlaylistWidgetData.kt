/*
 * Widget data for a playlist. It pairs the widget entity with its current load state and builds
 * PlaylistParams once from the entity's string properties. Missing flags default to false and
 * missing counts to null.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams
import app.content4.ContentType
import app.nam.widget2.AutoUpdateNamWidgetData
import app.ui.util.parseLongForKey

class PlaylistWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: NamWidgetDataType<Any>
) : AutoUpdateNamWidgetData() {
    /**
     * The id comes from parseLongForKey for "playlist" with ContentType.Playlist. Each flag is
     * true only when its text is "true", ignoring case, and absent keys give false. A non-String
     * property value throws ClassCastException.
     */
    override val params: NamWidgetParams = PlaylistParams(
        coreData.properties.parseLongForKey("playlist", ContentType.Playlist),
        (coreData.properties["display_videos"] as String?)?.toBoolean() ?: false,
        (coreData.properties["display_news"] as String?)?.toBoolean() ?: false,
        (coreData.properties["show_more_arrow"] as String?)?.toBoolean() ?: false,
        (coreData.properties["number_of_items_rail"] as String?)?.toIntOrNull(),
        (coreData.properties["number_of_items_detail"] as String?)?.toIntOrNull()
    )

    /**
     * Copies keep the entity, so the params stay identical and only the state is swapped.
     */
    override fun copyWithNewDataType(dataType: NamWidgetDataType<Any>): NamWidgetData<Any> =
        PlaylistWidgetData(coreData, dataType)

    /**
     * Equality uses only coreData and data. params follows from coreData, so leaving it out keeps
     * equals and hashCode consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistWidgetData) return false
        if (coreData != other.coreData) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = coreData.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Data(coreData=$coreData, data=$data)"
    }
}
