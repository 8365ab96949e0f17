/*
 * Collection tap event with title, default detail-item count and playlist id.
 */
package draneren

import app.mvi.UiEvent

internal data class CollectionClick(
    val title: String,
    val defaultDetailItems: Int,
    val playlistId: Long
) : HubPayload(), UiEvent
