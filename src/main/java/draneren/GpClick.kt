/*
 * Click event holding a title, a playlist title and id, two child-detail counts and an arrow flag.
 */
package draneren

import app.mvi.UiEvent

data class GpClick(
    val title: String,
    val playlistTitle: String,
    val playlistId: Long,
    val defaultChildDetailItems: Int,
    val defaultChildDetailRails: Int,
    val defaultChildShowMoreArrow: Boolean
) : HubPayload(), UiEvent
