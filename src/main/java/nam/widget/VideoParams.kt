package nam.widget

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

/** A video widget's video (its "video" property, a content reference), null when it names none. */
data class VideoParams(val videoId: Long?) : NamWidgetParams()
