/*
 * Result sent for ReplayClicked, carrying the broadcast unchanged to its receiver.
 */
package app.state2

import app.event.BroadcastEntity

data class ShowReplay(val item: BroadcastEntity): BaseController()
