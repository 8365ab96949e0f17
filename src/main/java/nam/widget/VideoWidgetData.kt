/*
 * Widget data whose params come from the video entry in coreData.properties, wrapped in
 * VideoParams. The getter for params returns that stored value and does not parse it again.
 */
package nam.widget

import app.content4.ContentType
import app.nam.widget2.AutoUpdateNamWidgetData
import app.ui.util.parseLongForKey
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class VideoWidgetData(
    override val coreData: NamWidgetEntity,
    override val data: AnyWidgetDataType,
) : AutoUpdateNamWidgetData() {

    /**
     * Runs once for each instance, reading the "video" key through parseLongForKey with
     * ContentType.Video. Because this is a body property, it is left out of equality, and
     * copyWithNewDataType parses it again from the same coreData.
     */
    val videoParams: VideoParams = coreData.properties.parseLongForKey("video", ContentType.Video).let { videoId ->
        VideoParams(videoId = videoId)
    }

    override val params: NamWidgetParams
        get() = videoParams

    override fun copyWithNewDataType(dataType: AnyWidgetDataType): AnyWidgetData {
        return VideoWidgetData(
            coreData = coreData,
            data = dataType
        )
    }

    override fun toString(): String = "Data(coreData=$coreData, data=$data)"
}
