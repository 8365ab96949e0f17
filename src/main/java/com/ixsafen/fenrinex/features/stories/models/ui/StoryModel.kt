package com.ixsafen.fenrinex.features.stories.models.ui

import com.ixsafen.fenrinex.features.stories.models.dto.StoryDto
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import java.util.Date
import layout.applyStyleOverrides
import ui.style.LayoutModifier

/**
 * A story as the widgets and players show it.
 */
data class StoryModel(
    val id: String,
    val title: String,
    val description: String,
    val isLive: Boolean,
    val updateTime: Date,
    val thumbnailUrl: String?,
    val pageIds: List<String>,
    val pages: List<StoryPageModel> = emptyList(),
    val extraInfo: Map<String, String> = emptyMap(),
    var isRead: Boolean = false,
) : LayoutModifier {

    /** The widget layout with the title colour of the first override whose mapping this story matches. */
    override fun apply(blazeWidgetLayout: BlazeWidgetLayout, map: Map<*, *>): BlazeWidgetLayout =
        blazeWidgetLayout.applyStyleOverrides(map, extraInfo)

    override fun matches(layoutModifier: LayoutModifier): Boolean =
        layoutModifier is StoryModel && layoutModifier.id == id

    companion object {
        /** A story of the content service as a widget item; one without an id is none. */
        fun from(dto: StoryDto): StoryModel? = dto.id?.let { id ->
            StoryModel(
                id = id,
                title = dto.title.orEmpty(),
                description = dto.description.orEmpty(),
                isLive = dto.isLive ?: false,
                updateTime = dto.updateTime ?: Date(),
                thumbnailUrl = dto.thumbnails?.firstOrNull()?.url,
                pageIds = dto.pages?.mapNotNull { it.id }.orEmpty(),
                pages = dto.pages.orEmpty().sortedBy { it.index ?: Int.MAX_VALUE }.mapNotNull { page ->
                    page.id?.let { StoryPageModel(it, page.url, page.duration ?: StoryPageModel.DEFAULT_DURATION, page.type == "image") }
                },
                extraInfo = dto.extraInfo.orEmpty(),
            )
        }
    }
}

/** A page of a story as the stories player shows it: its picture ([isImage]) for [duration] seconds, or its video. */
data class StoryPageModel(val id: String, val url: String?, val duration: Double, val isImage: Boolean) {
    companion object {
        /** How long a page without a duration is shown. */
        const val DEFAULT_DURATION = 5.0
    }
}
