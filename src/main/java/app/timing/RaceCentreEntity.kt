/*
 * Bundles an event and its broadcast with several Result-wrapped loads; the last two Result fields
 * are nullable, so each can also be absent entirely.
 */
package app.timing

import app.event.BroadcastEntity
import app.event.EventEntity
import app.orientation.mode.Result

data class RaceCentreEntity(
    val event: EventEntity,
    val broadcast: BroadcastEntity,
    val liveVideoInfoResult: Result<Broadcast>,
    val displayRenriTraResult: Result<Unit>,
    val renriTraThumbnailUrl: String?,
    val liteTimingsResult: Result<Unit>,
    val selriTiaEntity: Result<SelriTia?>?,
    val newSelriTiaPosts: Result<List<SelriTiaPost>>?
)
