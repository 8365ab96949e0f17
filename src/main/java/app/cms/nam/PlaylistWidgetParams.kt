/*
 * Holds the playlist id and the rail and detail item counts parsed from widget properties; each
 * may be null.
 */
package app.cms.nam

import com.pl.library.cms.nam.domain.entity.NamWidgetParams

data class PlaylistWidgetParams(
    val id: Long?,
    val maxRailElements: Int?,
    val defaultDetailElements: Int?
) : NamWidgetParams() {

    override fun toString(): String =
        "Params(id=$id, maxRailElements=$maxRailElements, defaultDetailElements=$defaultDetailElements)"
}
