/*
 * Result built for a non-test event whose sessions are all media broadcasts.
 */
package app.state2

import app.event.BroadcastEntity

data class OpenLiveVideo(val item: BroadcastEntity): BaseController()
