/*
 * Like RaceCentreEntity but drops the timings and SelriTia results, keeping only a flag for
 * SelriTia availability.
 */
package app.timing

import app.event.BroadcastEntity
import app.event.EventEntity
import app.orientation.mode.Result

data class RaceCentreEntityLite(
    val event: EventEntity,
    val broadcast: BroadcastEntity,
    val liveVideoInfoResult: Result<Broadcast>,
    val displayRenriTraResult: Result<Unit>,
    val renriTraThumbnailUrl: String?,
    val isSelriTiaAvailable: Boolean,
)
