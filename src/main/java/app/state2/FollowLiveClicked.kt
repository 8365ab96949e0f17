/*
 * Event whose broadcast becomes the target of the live video or race centre result.
 */
package app.state2

import app.event.BroadcastEntity
import app.mvi.UiEvent

data class FollowLiveClicked(val item: BroadcastEntity): BaseListener(), UiEvent
