/*
 * A moment shown in the widgets is built from the content service's DTO by from(), which fills
 * defaults for missing values. As a LayoutModifier it leaves the layout unchanged and matches
 * other models by id alone. likesCount and isRead are mutable, so the player can mark a moment as
 * watched on the same instance that the widget holds.
 */
package com.ixsafen.fenrinex.features.moments.models.ui

import com.ixsafen.fenrinex.features.moments.models.dto.MomentDto
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import ui.style.LayoutModifier

/**
 * A moment as the widgets show it.
 */
data class MomentModel(
    val id: String,
    val title: String,
    val description: String,
    val duration: Double,
    val thumbnailUrl: String?,
    val videoUrl: String?,
    var likesCount: Int,
    var isRead: Boolean = false,
) : LayoutModifier {

    /**
     * Returns the layout unchanged and ignores the map.
     */
    override fun apply(blazeWidgetLayout: BlazeWidgetLayout, map: Map<*, *>): BlazeWidgetLayout = blazeWidgetLayout

    /**
     * Only the id is compared, so the same moment with a new likes count or read flag still
     * matches.
     */
    override fun matches(layoutModifier: LayoutModifier): Boolean =
        layoutModifier is MomentModel && layoutModifier.id == id

    /**
     * For example, a DTO with a title of null and no thumbnails becomes a model with title "" and
     * thumbnailUrl null. A missing duration becomes 0.0.
     */
    companion object {
        /** A moment of the content service as a widget item; one without an id is none. */
        fun from(dto: MomentDto): MomentModel? = dto.id?.let { id ->
            MomentModel(
                id = id,
                title = dto.title.orEmpty(),
                description = dto.description.orEmpty(),
                duration = dto.duration ?: 0.0,
                thumbnailUrl = dto.thumbnails?.firstOrNull()?.url,
                videoUrl = dto.url,
                likesCount = dto.likesCount ?: 0,
            )
        }
    }
}
